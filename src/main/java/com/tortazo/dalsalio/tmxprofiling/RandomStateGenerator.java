/*
 * Produces pseudo-random 64-bit values from sixteen long state words kept in separate static
 * fields and reached by index through getStateWord and setStateWord. advanceState reads the word
 * at stateIndex, moves the index forward one slot, mixes the two words, stores the result in the
 * new slot and returns it multiplied by a fixed constant. nextCachedInt calls advanceState ten
 * times on its first use, keeps the last output and from then on returns the low 32 bits of that
 * same value.
 */
package com.tortazo.dalsalio.tmxprofiling;

/**
 * Provide utility functions that can generate random numbers.
 */
public class RandomStateGenerator {

    public static long stateWord0 = 0;
    public static long stateWord1 = 0;
    public static long stateWord2 = 0;
    public static long stateWord3 = 0;
    public static long stateWord4 = 0;
    public static long stateWord5 = 0;
    public static long stateWord6 = 0;
    public static long stateWord7 = 0;
    public static long stateWord8 = 0;
    public static long stateWord9 = 0;
    public static long stateWord10 = 0;
    public static long stateWord11 = 0;
    public static long stateWord12 = 0;
    public static long stateWord13 = 0;
    public static long stateWord14 = 0;
    public static long stateWord15 = 0;
    /**
     * Slot of the word read first by the next advanceState call; advanceState keeps it in 0..15 by
     * masking.
     */
    public static int stateIndex = 0;
    /**
     * Holds the tenth advanceState output once seeding has finished; nextCachedInt never returns
     * the initial 16 because it reads this field only after the seeding loop has completed.
     */
    public static long cachedValue = 16;
    /**
     * Volatile, so a thread that sees true also sees the cachedValue written before it; together
     * with lock this makes the seeding loop run only once.
     */
    public static volatile boolean seeded = false;
    public static Object lock = new Object();

    static {
        stateWord0 = 6130614644822353355L;
        stateWord1 = -3890290222559648462L;
        stateWord2 = -7054815869386766407L;
        stateWord3 = -5749540648237055489L;
        stateWord4 = -7945090281812555795L;
        stateWord5 = 8519732487282097259L;
        stateWord6 = 4991142944549691864L;
        stateWord7 = -2182858544891010913L;
        stateWord8 = -2356342101877854616L;
        stateWord9 = -7340310305308706907L;
        stateWord10 = -9045982170642696547L;
        stateWord11 = 1549157114312977944L;
        stateWord12 = 7331098753000938331L;
        stateWord13 = -8273842383043300837L;
        stateWord14 = 2895480791271433858L;
        stateWord15 = -190002004549993332L;
    }

    /**
     * On first use advances the generator ten times and caches the last value;
     * returns the cached value as an int.
     *
     * @return cached 32-bit number
     */
    public static int nextCachedInt() {
        // Double-checked test: the outer check skips the lock once seeding is done, and the inner
        // check stops a thread that was waiting on the lock from advancing the state ten more
        // times.
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = 0; i < 10; i++) {
                        cachedValue = advanceState();
                    }
                    seeded = true;
                }
            }
        }
        long returnValue = cachedValue;
        // The cast keeps only the low 32 bits, so for example 0x100000005L becomes 5.
        return (int) returnValue;
    }

    /**
     * Returns the next long from the generator and updates the internal
     * state.
     *
     * @return the next long
     */
    public static long advanceState() {
        long p = getStateWord(stateIndex);
        // Masking with 0xf wraps the index, so 15 becomes 0 and the sixteen slots are used as a
        // ring.
        stateIndex = (stateIndex + 1) & 0xf;
        long q = getStateWord(stateIndex);
        q ^= q << 31;
        // Here >> is an arithmetic shift, so the sign bits of p and q are copied into the vacated
        // high bits. Only this mixed word is stored back.
        setStateWord(stateIndex, (p >> 30) ^ ((q >> 11) ^ (q ^ p)));
        // The multiplication wraps on overflow, and the product is returned without being stored
        // in the state.
        return getStateWord(stateIndex) * 1181783497276652981L;
    }

    public static void setStateWord(final int i, final long n) {
        switch (i) {
            case 0:
                stateWord0 = n;
                break;
            case 1:
                stateWord1 = n;
                break;
            case 2:
                stateWord2 = n;
                break;
            case 3:
                stateWord3 = n;
                break;
            case 4:
                stateWord4 = n;
                break;
            case 5:
                stateWord5 = n;
                break;
            case 6:
                stateWord6 = n;
                break;
            case 7:
                stateWord7 = n;
                break;
            case 8:
                stateWord8 = n;
                break;
            case 9:
                stateWord9 = n;
                break;
            case 10:
                stateWord10 = n;
                break;
            case 11:
                stateWord11 = n;
                break;
            case 12:
                stateWord12 = n;
                break;
            case 13:
                stateWord13 = n;
                break;
            case 14:
                stateWord14 = n;
                break;
            case 15:
                // An index outside 0..15 matches no case, and the call changes nothing.
                stateWord15 = n;
        }
    }

    public static long getStateWord(final int i) {
        switch (i) {
            case 0:
                return stateWord0;
            case 1:
                return stateWord1;
            case 2:
                return stateWord2;
            case 3:
                return stateWord3;
            case 4:
                return stateWord4;
            case 5:
                return stateWord5;
            case 6:
                return stateWord6;
            case 7:
                return stateWord7;
            case 8:
                return stateWord8;
            case 9:
                return stateWord9;
            case 10:
                return stateWord10;
            case 11:
                return stateWord11;
            case 12:
                return stateWord12;
            case 13:
                return stateWord13;
            case 14:
                return stateWord14;
            case 15:
                return stateWord15;
        }
        // Indices outside 0..15 read as 0.
        return 0;
    }
}
