package com.lanvotro.instrument.internal;

import androidx.compose.runtime.Applier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An Applier that RecomposerPatcher puts in place of a composition's own applier; every change is
 * handed on to the original, so the composition behaves as before and a patched one is known by
 * its type.
 */
final class ApplierWrapper implements Applier<Object> {

    private final Applier<Object> delegate;

    private ApplierWrapper(Applier<Object> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static ApplierWrapper wrap(Applier<?> applier) {
        return applier == null ? null : new ApplierWrapper((Applier<Object>) applier);
    }

    @Override
    public Object getCurrent() {
        return delegate.getCurrent();
    }

    @Override
    public void onBeginChanges() {
        delegate.onBeginChanges();
    }

    @Override
    public void onEndChanges() {
        delegate.onEndChanges();
    }

    @Override
    public void down(Object node) {
        delegate.down(node);
    }

    @Override
    public void up() {
        delegate.up();
    }

    @Override
    public void insertTopDown(int index, Object node) {
        delegate.insertTopDown(index, node);
    }

    @Override
    public void insertBottomUp(int index, Object node) {
        delegate.insertBottomUp(index, node);
    }

    @Override
    public void remove(int index, int count) {
        delegate.remove(index, count);
    }

    @Override
    public void move(int from, int to, int count) {
        delegate.move(from, to, count);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public void apply(Function2<Object, Object, Unit> block, Object value) {
        delegate.apply(block, value);
    }

    @Override
    public void reuse() {
        delegate.reuse();
    }
}
