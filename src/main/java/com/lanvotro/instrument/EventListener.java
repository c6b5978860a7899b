package com.lanvotro.instrument;

/**
 * Receives one dispatched event; view listeners get the view, the others null.
 */
public interface EventListener<T> {
    void onEvent(T event);
}
