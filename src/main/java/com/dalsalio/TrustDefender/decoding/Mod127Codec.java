/*
 * wrapCode reduces any int modulo 127 and adds 1, so its result is always between 1 and 127.
 * toZeroBased undoes that shift by subtracting 1.
 */
package com.dalsalio.TrustDefender.decoding;

// Maps the code points 1..127 onto 0..126 and back.
public final class Mod127Codec extends CodePointMapper {
    private static final int LIMIT = 128;
    @Override
    public int getModulus() { return MAX_CODE; }
    @Override
    public int toZeroBased(int encoded) { return encoded - 1; }
    private static final int MAX_CODE = 127;
    @Override
    public int wrapCode(int code) {
        // Java's remainder can be negative: -1 becomes 126 and returns 127, while 127 becomes 0
        // and returns 1.
        int mod = code % MAX_CODE;
        if (mod < 0) mod += MAX_CODE;
        return mod + 1;
    }
    private static final int MIN_CODE = 1;

    @Override
    public boolean isValidCode(int c) {
        return c >= MIN_CODE && c < LIMIT;
    }
}
