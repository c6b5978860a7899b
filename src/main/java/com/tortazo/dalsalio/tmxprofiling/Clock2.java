package com.tortazo.dalsalio.tmxprofiling;

/**
 * The wall clock the SDK reads its timestamps from, in milliseconds.
 */
public final class Clock2 {
    private Clock2() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
