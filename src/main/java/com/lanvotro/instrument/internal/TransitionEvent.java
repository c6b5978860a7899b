package com.lanvotro.instrument.internal;

/**
 * One change of an animated content's target state, as the observer saw it: the observed content,
 * the state it left and the state it goes to, and whether the change is a hidden navigation
 * between back stack entries.
 */
public final class TransitionEvent {
    public final int id;
    public final Object fromState;
    public final Object toState;
    public final boolean hidden;

    public TransitionEvent(int id, Object fromState, Object toState, boolean hidden) {
        this.id = id;
        this.fromState = fromState;
        this.toState = toState;
        this.hidden = hidden;
    }
}
