package app.callback;

/**
 * How the tracing agent monitors the app; APP_MON limits reported stack traces.
 */
public enum MonitorMode {
    APP_MON
}
