package com.lanvotro.instrument.internal;

/**
 * Event kinds sent with EventReporter.capture. No code in the tree gives their numbers, so each
 * kind's code is its ordinal; callers read it as code, id, key or value.
 */
public enum InteractionType {
    RAGE_SCROLL;

    public final int code = ordinal();
    public final int id = code;
    public final int key = code;
    public final int value = code;
}
