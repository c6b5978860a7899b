package com.lanvotro.instrument.internal;

/**
 * Represents a value and some selected metadata.
 */
public interface ValueSource<T> {

    public T getValue();

    public ValueSource<?> getParent();

    public EventTypes.Event buildEvent(boolean isLeaf);

    public Object getPayload();

}
