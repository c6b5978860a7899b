package settings;

/**
 * The telemetry side's copy of the agent settings: the application id and the collector address.
 */
public final class TelemetrySettings {
    public final String applicationId;
    public final String beaconUrl;

    public TelemetrySettings(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }
}
