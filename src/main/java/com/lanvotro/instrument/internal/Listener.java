package com.lanvotro.instrument.internal;

/**
 * Receives events of type {@code V}.
 */
public interface Listener<V> {

    /**
     * Called when an event arrives.
     *
     * @param value the event
     */
    void onEvent(V value);

}
