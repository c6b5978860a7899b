/*
 * Supplies flag words from FlagSource, with one extra bit that turns on after dbAction is called
 * and, in the code shown, stays on.
 */
package com.dalsalio.TrustDefender.decoding;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LongFlagProvider {

    public static int seed = 23;
    public static int offset = 1;
    public static int divisor = 2;
    public static int checkValue;

    private LongFlagProvider() {

    }

    /**
     * An AtomicBoolean, so a set made on one thread is seen by readers on others.
     */
    private static AtomicBoolean enabled = new AtomicBoolean(false);

    static {
        int seventy = constantSeventy();
        if (seventy * (offset + seventy) % divisor != 0) {
            seed = constantSeventy();
            checkValue = 58;
        }
    }

    public static void dbAction() {
        if ((seed * (offset + seed) % divisor) != checkValue) {
            seed = 94;
            checkValue = constantSeventy();
        }
        enabled.set(true);
    }

    public static Long getFlaggedValue(int index) {

        long value = FlagSource.getInstance().getFlags(index);


        if ((seed * (offset + seed) % divisor) != checkValue) {
            seed = 9;
            checkValue = constantSeventy();
        }

        // Bit 41 is set once dbAction() has been called.
        if (enabled.get()) {
            // 1L << 41 is 2199023255552; OR keeps every bit FlagSource returned, so a flags value
            // of 0 becomes 2199023255552.
            value |= 1L << 41;
        }

        return Long.valueOf(value);
    }

    public static int constantSeventy() {
        return 70;
    }
}
