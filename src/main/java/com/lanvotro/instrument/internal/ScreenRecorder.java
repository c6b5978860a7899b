package com.lanvotro.instrument.internal;

/**
 * Stand-in for the screen recorder, which needs the device's screen-capture service: it keeps
 * the parts ConfigStore hands it and records nothing.
 */
public final class ScreenRecorder {
    private final ScrollTracker scrollTracker;
    private final ComposeViewTracker clock;
    private final ComposeViewUtils viewUtils;
    private final ConfigStore store;
    private final EventSink eventSink;
    private final EventHub eventHub;

    public ScreenRecorder(ScrollTracker scrollTracker, ComposeViewTracker clock, ComposeViewUtils viewUtils,
                          ConfigStore store, EventSink eventSink, EventHub eventHub) {
        this.scrollTracker = scrollTracker;
        this.clock = clock;
        this.viewUtils = viewUtils;
        this.store = store;
        this.eventSink = eventSink;
        this.eventHub = eventHub;
    }
}
