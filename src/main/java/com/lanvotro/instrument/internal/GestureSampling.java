package com.lanvotro.instrument.internal;

/**
 * Counts, per captured page, what moved between captures: layout shifts, text changes and the
 * scrolled distance on each axis. Counting runs only while enabled and not suppressed (the app
 * in the background).
 */
public final class GestureSampling {
    private static volatile boolean enabled;
    private static volatile boolean suppressed;
    private static int layoutShifts;
    private static int changes;
    private static long primaryDistance;
    private static long secondaryDistance;

    private GestureSampling() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void setSuppressed(boolean off) {
        suppressed = off;
    }

    private static boolean counting() {
        return enabled && !suppressed;
    }

    /** A view moved on the screen. */
    public static synchronized void sample() {
        if (counting()) {
            layoutShifts++;
        }
    }

    /** Content changed this many times. */
    public static synchronized void record(int count) {
        if (counting()) {
            changes += count;
        }
    }

    /** A scroll moved by these distances along the two axes. */
    public static synchronized void record(int primary, int secondary) {
        if (counting()) {
            primaryDistance += Math.abs(primary);
            secondaryDistance += Math.abs(secondary);
        }
    }

    /** A page capture starts: counting resumes for it from zero. */
    public static void beginCapture() {
        suppressed = false;
        reset();
    }

    public static synchronized void reset() {
        layoutShifts = 0;
        changes = 0;
        primaryDistance = 0;
        secondaryDistance = 0;
    }
}
