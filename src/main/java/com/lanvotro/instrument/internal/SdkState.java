package com.lanvotro.instrument.internal;

/**
 * Process-wide run state of the SDK. A session may run with replay on, or off (legacy mode, for
 * the reason given at start); it may be paused or stopped by the app, and tracking may be
 * suspended on listed pages.
 */
public final class SdkState {
    private static volatile boolean on = true;
    private static volatile boolean requestedOn = true;
    private static volatile boolean paused;
    private static volatile boolean stopped;
    private static volatile boolean shutdown;
    private static volatile boolean trackingSuspended;
    private static volatile StartReason startReason;

    private SdkState() {
    }

    /** Starts with replay on or off; a start ends a stop and clears the shutdown mark. */
    public static void start(boolean replayOn, StartReason reason) {
        on = replayOn;
        requestedOn = replayOn;
        startReason = replayOn ? null : reason;
        stopped = false;
        shutdown = false;
    }

    /** Applies the state the app asked for last: a new initialize turns replay on again. */
    public static void update() {
        if (!shutdown) {
            on = requestedOn || startReason == StartReason.MANUAL_API;
            stopped = false;
        }
    }

    public static void pause() {
        paused = true;
    }

    public static void resume() {
        paused = false;
    }

    public static void stop() {
        stopped = true;
    }

    public static void shutdown() {
        stopped = true;
        shutdown = true;
    }

    public static void setTrackingSuspended(boolean suspended) {
        trackingSuspended = suspended;
    }

    public static boolean isOn() {
        return on && !stopped;
    }

    public static boolean isLegacyMode() {
        return !on;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isStopped() {
        return stopped;
    }

    public static boolean isShutdown() {
        return shutdown;
    }

    /** Capturing runs: on, not stopped, not paused, and not suspended on this page. */
    public static boolean isActive() {
        return on && !stopped && !paused && !trackingSuspended;
    }

    public static StartReason getStartReason() {
        return startReason;
    }

    /** The state as the web bridge reports it: "stopped", "paused", "on" or "off". */
    public static String currentState() {
        return stopped ? "stopped" : paused ? "paused" : on ? "on" : "off";
    }
}
