/*
 * Keeps two listener sets, one for view events and one for events with no payload, and notifies
 * them through the two dispatch2 overloads. Both are copy-on-write sets, so adding or clearing
 * during a dispatch does not disturb the loop in progress, and a listener added twice is kept
 * once.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.lanvotro.instrument.EventListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatcher2 {

    private final Set<EventListener<View>> viewListeners = new CopyOnWriteArraySet<>();
    private final Set<EventListener<?>> listeners = new CopyOnWriteArraySet<>();

    /**
     * An exception from one listener stops the remaining listeners for that dispatch.
     */
    public void dispatch2() {
        try {
            for(EventListener<?> listener : listeners) {
                listener.onEvent(null);
            }
        } catch(Exception ignore) {
        }
    }

    public void clear() {
        viewListeners.clear();
        listeners.clear();
    }

    public void dispatch2(View view) {
        try {
            for(EventListener<View> listener : viewListeners) {
                listener.onEvent(view);
            }
        } catch(Exception ignore) {
        }
    }

    public void addListener(EventListener<?> listener) {
        listeners.add(listener);
    }

    public void addViewListener(EventListener<View> listener) {
        viewListeners.add(listener);
    }
}
