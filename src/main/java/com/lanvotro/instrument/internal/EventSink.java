package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the navigation transitions seen between pages; a discarded transition replaces none.
 */
public final class EventSink {
    private final SurveyScheduler scheduler;
    private final List<TransitionEvent> transitions = new ArrayList<>();
    private TransitionEvent lastDiscarded;

    public EventSink(SurveyScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public synchronized void record(TransitionEvent event) {
        transitions.add(event);
    }

    public synchronized void discard(TransitionEvent event) {
        lastDiscarded = event;
    }
}
