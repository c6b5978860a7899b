/*
 * Converts between code points in the block and zero-based indexes. removeBlockOffset subtracts
 * 2048. addBlockOffset wraps any int modulo 63488, the width of the block, and then adds 2048, so
 * every result lands in [2048, 65536). Example: index -1 wraps to 63487 and returns 65535. Each
 * method also reads and rewrites the public static fields phase, increment and pivot, which all
 * instances share without synchronization. Those checks never change a method's return value.
 */
package com.dalsalio.TrustDefender.decoding;

// Maps code points in the range [2048, 65536) onto a zero-based index and back.
public final class DefaultBlockMapper extends CodePointBlockMapper {
    /**
     * Divisor in every state check; setting it to zero makes those checks throw
     * ArithmeticException.
     */
    public static int CHECK_MODULUS = 2;
    // Remainder that is always non-negative.
    private static int wrapIndex(int value, int modulus) {
        // Java's % keeps the sign of the dividend, so -5 % 63488 gives -5, and the later step
        // turns that into 63483; modulus must be positive.
        int mod = value % modulus;
        int state = phase;
        int product = state * (increment + state);
        int check = CHECK_MODULUS;
        // These branches only rewrite the shared state fields; the remainder computed above is
        // unaffected.
        if (product % check != 0) {
            phase = 58;
            increment = defaultState();
        }
        if (mod < 0) {
            state = phase;
            int factor = increment;
            if (state * (factor + state) % check != 0) {
                phase = 31;
                increment = 17;
            }
            mod += modulus;
        }
        return mod;
    }
    @Override
    public int removeBlockOffset(int scalar) { return scalar - 2048; }
    private static final int HIGH_BITS_MASK = 63488;
    @Override
    public int addBlockOffset(int index) {
        int state = phase;
        int product = state * (increment + state);
        int modulus = CHECK_MODULUS;
        if (product % modulus != 0) {
            phase = defaultState();
            pivot = 5;
        }
        state = phase;
        int shift = increment;
        if (state * (shift + state) % modulus != initialState()) {
            phase = defaultState();
            pivot = 84;
        }
        // Wrapping before adding the offset keeps overflow inside the block: index 63488 wraps to
        // 0 and returns 2048.
        return wrapIndex(index, HIGH_BITS_MASK) + 2048;
    }
    private static final int BLOCK_SIZE = 2048;
    @Override
    public int getHighMask() {
        int state = phase;
        int product = state * (increment + state);
        int modulus = CHECK_MODULUS;
        if (product % modulus != pivot) {
            state = defaultState();
            if (state * (increment + state) % modulus != 0) {
                phase = 15;
                pivot = 51;
            }
            phase = defaultState();
            pivot = 82;
        }
        return HIGH_BITS_MASK;
    }
    /**
     * The comparison target for the state check in addBlockOffset.
     */
    public static int initialState() { return 0; }
    private static final int CODE_POINT_LIMIT = 65536;
    /**
     * The value written into phase and pivot when a check resets them.
     */
    public static int defaultState() { return 45; }
    public static int increment = 1;
    @Override
    public boolean isMidRange(int symbol) {
        int state = phase;
        if (state * (increment + state) % CHECK_MODULUS != pivot) {
            phase = defaultState();
            pivot = defaultState();
        }
        boolean isInRange = false;
        if (symbol >= CODE_POINT_LIMIT) {
            return false;
        }
        if (symbol >= BLOCK_SIZE) {
            isInRange = true;
            state = phase;
            if (state * (increment + state) % CHECK_MODULUS != 0) {
                phase = 19;
                pivot = defaultState();
            }
        }
        return isInRange;
    }

    /**
     * Shared by every instance and every method here, along with increment and pivot, which starts
     * at 0.
     */
    public static int phase = 33;

    public static int pivot;
}
