/*
 * Pseudo-random generator keeping two 64-bit words in static state shared by all callers; nextLong
 * steps it directly while nextInt serves a cached value.
 */
package com.tortazo.dalsalio.tmxprofiling;

public class XorShiftRandom64 {
    public static long stateA = -6200760983070821561L;
    public static long stateB = -8192694227437341988L;

    public static long cachedValue = 2;
    public static volatile boolean initialized = false;
    public static Object lock = new Object();

    public static long nextLong() {
        long a = stateB;
        long b = stateA;

        // advance the state and return the sum of the previous state words
        long t = a ^ (a << 23);
        stateB = b;
        stateA = (t >> 18) ^ t ^ b ^ (b >> 5);

        return a + b;
    }

    public static int nextInt() {
        // Double-checked lock: the first caller advances the state ten times and caches the last
        // output, and later calls return the low 32 bits of that same value without advancing.
        if(!initialized) {
            synchronized (lock) {
                if(!initialized) {
                    for (long counter = 0; counter < 10; counter++) {
                        cachedValue = nextLong();
                    }
                    initialized = true;
                }
            }
            return (int)cachedValue;
        }

        return (int)cachedValue;
    }
}
