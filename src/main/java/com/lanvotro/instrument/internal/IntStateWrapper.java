package com.lanvotro.instrument.internal;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for a Compose MutableIntState and hands reads and writes to it; when a write changes
 * the value, the listener gets the change (new minus old).
 */
public final class IntStateWrapper implements MutableIntState, StateWrapper {
    private final MutableIntState delegate;
    private volatile Listener<Object> listener;

    public IntStateWrapper(IntState delegate) {
        this.delegate = (MutableIntState) delegate;
    }

    @Override
    public void observe(Listener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public int getIntValue() {
        return delegate.getIntValue();
    }

    @Override
    public void setIntValue(int value) {
        int previous = delegate.getIntValue();
        delegate.setIntValue(value);
        Listener<Object> current = listener;
        if (current != null && previous != value) {
            current.onEvent(value - previous);
        }
    }

    @Override
    public Integer getValue() {
        return getIntValue();
    }

    @Override
    public void setValue(Integer value) {
        setIntValue(value);
    }

    @Override
    public Integer component1() {
        return getIntValue();
    }

    @Override
    public Function1<Integer, kotlin.Unit> component2() {
        return value -> {
            setIntValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
