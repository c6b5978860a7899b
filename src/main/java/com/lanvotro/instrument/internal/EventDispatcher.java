/*
 * Fans each event out to every registered listener until disable is called, after which dispatch
 * does nothing; nothing in this class resets the flag.
 */
package com.lanvotro.instrument.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventDispatcher {
    /**
     * A concurrent map used as a set: adding the same listener twice keeps one entry, and a
     * listener added during a dispatch may or may not be reached by it.
     */
    private final Map<Listener<EventHub.Event>, Boolean> listeners = new ConcurrentHashMap<>();
    private volatile boolean disabled = false;

    public final void disable() {
        this.disabled = true;
    }

    public final void addListener(Listener<EventHub.Event> listener) {
        this.listeners.put(listener, Boolean.TRUE);
    }

    public final void dispatch(EventHub.Event event) {
        if (!this.disabled) {
            for (Listener<EventHub.Event> listener : this.listeners.keySet()) {
                listener.onEvent(event);
            }
        }
    }
}
