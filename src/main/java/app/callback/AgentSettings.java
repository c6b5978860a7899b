package app.callback;

import settings.TelemetrySettings;

/**
 * What the app hands the tracing agent at start: its application id, the collector's address
 * (a setting, so runs and tests never reach the real collector) and the monitoring mode.
 */
public final class AgentSettings {
    public enum Variant {
        DEFAULT
    }

    public final String applicationId;
    public final String beaconUrl;
    public final MonitorMode monitorMode;
    public final Variant variant = Variant.DEFAULT;

    public AgentSettings(String applicationId, String beaconUrl, MonitorMode monitorMode) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
        this.monitorMode = monitorMode;
    }

    public TelemetrySettings buildConfiguration() {
        return new TelemetrySettings(applicationId, beaconUrl);
    }
}
