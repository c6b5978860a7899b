package com.lanvotro.instrument.internal;

/**
 * A capture setting of a node: its mode, whether it is active, and its level.
 */
public interface CaptureState {
    int getMode();

    boolean isActive();

    int getLevel();
}
