package com.tortazo.dalsalio.tmxprofiling;

/**
 * Version: 128 bits
 */
public class XorShiftRandom128 {
    public static long stateA = 3983211548597561271L;
    public static long stateB = -3013749283950051657L;
    public static long cachedValue = 2;
    public static volatile boolean initialized = false;
    public static Object lock = new Object();

    // rotate 'x' left by 'distance' (uses a sign-extending right shift)
    public static long rotateRight(long x, int distance) {
        return (x << distance) | (x >> (64 - distance));
    }

    /**
     * The first call advances the generator 10 times under the lock. Every later call returns the
     * same cached value, cast to its low 32 bits.
     */
    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                // Checked again inside the lock so a thread that waited does not advance the state
                // a second time.
                if (!initialized) {
                    for (long counter = 0; counter < 10; counter++) {
                        cachedValue = nextLong();
                    }

                    initialized = true;
                }
            }
        }

        return (int) cachedValue;
    }

    public static long nextLong() {
        // advance the state and return the sum of the previous state words
        long localA = stateA;
        long localB = stateB;
        long t = localA ^ localB;

        // The state words are updated without locking, so concurrent calls to nextLong outside
        // nextInt can interleave.
        stateA = rotateRight(localA, 55) ^ t ^ (t << 14);
        stateB = rotateRight(t, 36);

        // The sum may overflow and wrap, as Java long addition does.
        return localA + localB;
    }
}
