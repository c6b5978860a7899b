package com.lanvotro.instrument.internal;

/**
 * a Clock2 backed by the system clock
 */
public final class SystemClock2 implements Clock2 {

    /**
     * returns the current system time in milliseconds
     */
    @Override
    public long now() {
        // Wall-clock time, which can jump if the device clock is changed.
        return System.currentTimeMillis();
    }
}
