package com.dalsalio.TrustDefender.codec;

/**
 * Code point range covering 1 through 127.
 */
public final class LowCodePointRange extends CodePointRange {

    private static final int RANGE_SIZE = 127;
    private static final int RANGE_START = 1;
    private static final int RANGE_LIMIT = RANGE_SIZE + RANGE_START;

    /*
     * Wrap the given code point around the limits of this range.
     */
    @Override
    public int wrap(int code) {
        // Java % keeps the sign of the dividend, hence the correction below.
        int wrapped = code % RANGE_SIZE;
        if (wrapped < 0) {
            wrapped += RANGE_SIZE;
        }
        // Result is always 1 to 127; wrap(-1) gives -1, then 126, then 127.
        return wrapped + RANGE_START;
    }

    /**
     * check whether the given code is in this range
     */
    @Override
    public boolean inRange(int c) {
        return c >= RANGE_START && c < RANGE_LIMIT;
    }

    /*
     * Determine the offset of the given code point in this range.
     */
    @Override
    public int offset(int c) {
        // Code 1 maps to offset 0 and 127 to 126, matching wrap's output.
        return c - RANGE_START;
    }


    /**
     * @return the base for the modulo operation
     */
    @Override
    public int base() {
        return RANGE_SIZE;
    }
}
