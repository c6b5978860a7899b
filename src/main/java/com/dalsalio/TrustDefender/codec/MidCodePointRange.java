package com.dalsalio.TrustDefender.codec;

/**
 * Code point range covering 0 and 128 through 2047.
 */
public final class MidCodePointRange extends CodePointRange {

    private static final int RANGE_MODULUS = 1921;
    private static final int RANGE_OFFSET = 127;
    private static final int RANGE_LIMIT = 2048;


    /**
     * Wrap the given code point around the limits of this range.
     */
    @Override
    public int wrap(int code) {
        // A zero remainder stays 0 so offset and wrap agree on code 0.
        int wrapped = code % RANGE_MODULUS;
        if (wrapped == 0) {
            return 0;
        }
        if (wrapped < 0) {
            // Negative remainders from Java % are lifted into 1 to 1920.
            wrapped += RANGE_MODULUS;
        }
        // Non-zero results land in 128 to 2047; wrap(-1) gives 1920 + 127 = 2047.
        return wrapped + RANGE_OFFSET;
    }


    /**
     * @return the base for the modulo operation
     */
    @Override
    public int base() {
        return RANGE_MODULUS;
    }

    /**
     * check whether the given code is in this range
     */
    @Override
    public boolean inRange(int c) {
        // Accepts 0 or 128 to 2047 and rejects 1 to 127.
        return c >= 0 && (c <= 0 || c >= 128) && c < RANGE_LIMIT;
    }

    /**
     * Determine the offset of the given code point in this range.
     */
    @Override
    public int offset(int c) {
        if (c == 0) {
            return 0;
        } else {
            // 128 maps to 1, so no non-zero code collides with 0.
            return c - RANGE_OFFSET;
        }
    }
}
