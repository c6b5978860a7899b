package com.lanvotro.instrument.internal;

/**
 * {@link CaptureState} with a settable mode that is never active and always at level zero.
 */
public final class FixedCounter implements CaptureState {
    /**
     * Changed only through setValue; isActive and getLevel ignore it.
     */
    private int value;

    public FixedCounter(int initialVal) {
        value = initialVal;
    }

    @Override
    public final int getMode() {
        return value;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final int getLevel() {
        return 0;
    }

    /**
     * Writes only when the value differs.
     */
    public final void setValue(int i) {
        if (value != i) {
            value = i;
        }
    }
}
