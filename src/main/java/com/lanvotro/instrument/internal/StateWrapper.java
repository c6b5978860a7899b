package com.lanvotro.instrument.internal;

/**
 * A state put in place of a Compose state field, which reports each change to its listener.
 */
public interface StateWrapper {
    void observe(Listener<Object> listener);
}
