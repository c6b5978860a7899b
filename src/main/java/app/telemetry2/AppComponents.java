/*
 * Immutable bundle of telemetry settings, a clock, the Application and a ContextHolder, each fixed
 * in the constructor and exposed through public final fields for shared use.
 */
package app.telemetry2;

import android.app.Application;

import settings.TelemetrySettings;

public final class AppComponents {
    public final TelemetrySettings settings;
    public final ClockImpl clock;
    public final Application application;
    public final ContextHolder network;

    public AppComponents(TelemetrySettings settings, ClockImpl clock, Application application, ContextHolder network) {
        this.settings = settings;
        this.clock = clock;
        this.application = application;
        this.network = network;
    }
}
