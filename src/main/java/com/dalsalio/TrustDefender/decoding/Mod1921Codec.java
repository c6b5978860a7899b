/*
 * Keeps 0 separate and treats the 1920 values 128 to 2047 as a cycle. Because the modulus is 1921,
 * any multiple of it wraps to 0.
 */
package com.dalsalio.TrustDefender.decoding;

// Maps 0 to itself and the code points 128..2047 onto 1..1920 and back.
public final class Mod1921Codec extends CodePointMapper {
    private static final int LIMIT = 2048;
    private static final int OFFSET = 127;
    private static final int MODULUS = 1921;
    @Override
    public boolean isValidCode(int value) {
        // Accepts 0 or 128 to 2047; values 1 to 127 are rejected.
        return value >= 0 && (value <= 0 || value >= 128) && value < LIMIT;
    }
    @Override
    public int getModulus() { return MODULUS; }
    @Override
    public int toZeroBased(int code) {
        return code == 0 ? 0 : code - OFFSET;
    }
    @Override
    public int wrapCode(int c) {
        int mod = c % MODULUS;
        // A zero remainder maps straight to code 0, so 1921 and -1921 both return 0.
        if (mod == 0) return 0;
        if (mod < 0) mod += MODULUS;
        // Nonzero remainders 1 to 1920 become 128 to 2047; for example, -1 becomes 1920 and
        // returns 2047.
        return mod + OFFSET;
    }
}
