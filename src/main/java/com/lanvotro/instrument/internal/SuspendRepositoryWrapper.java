package com.lanvotro.instrument.internal;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for a Compose MutableState and hands reads and writes to it; when a write changes
 * the value, the listener gets the value it replaced.
 */
public final class SuspendRepositoryWrapper<T> implements MutableState<T>, StateWrapper {
    private final MutableState<T> delegate;
    private volatile Listener<Object> listener;

    public SuspendRepositoryWrapper(MutableState<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void observe(Listener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public void setValue(T value) {
        T previous = delegate.getValue();
        delegate.setValue(value);
        Listener<Object> current = listener;
        if (current != null && previous != value) {
            current.onEvent(previous);
        }
    }

    @Override
    public T component1() {
        return getValue();
    }

    @Override
    public Function1<T, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
