package com.lanvotro.instrument.internal;

/**
 * Throttle gate for event capture. Determines whether an event should be accepted
 * based on value comparison or uniqueness tracking.
 */
public interface ThrottleGate {
    /**
     * Gate that decides whether an event value is accepted; isLocked reports that no further value
     * will pass.
     */
    boolean isLocked();
    int getLastValue();
    boolean tryAcquire(EventModel.EventKey key, int value);
}
