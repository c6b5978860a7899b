/*
 * Produces a process-wide int seed on first use. The first getSeed call runs next ten times from
 * the fixed starting state and keeps the last output, and every later call returns that same
 * value.
 */
package com.tortazo.dalsalio.tmxprofiling;

public class SplitMixSeed {
    public static long state = -3491719954765502913L;
    public static volatile boolean initialized = false;
    public static long seed = 1;
    public static Object lock = new Object();

    public static int getSeed() {
        // The volatile flag lets later calls skip the lock, and the inner check stops a second
        // waiting thread from running the loop again.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    long i = 10;
                    for (long j = 0; j < i; j++) {
                        seed = next();
                    }
                    initialized = true;
                }
            }
        }
        // Only the low 32 bits of the 64-bit output are kept.
        return (int) seed;
    }

    // SplitMix64-style step: advance the state and mix its bits
    public static long next() {
        long j = state + (-7046029254386353131L);
        state = j;
        long j2 = (j ^ (j >> 30)) * (-4658895280553007687L);
        long j3 = (j2 ^ (j2 >> 27)) * (-7723592293110705685L);
        return j3 ^ (j3 >> 31);
    }
}
