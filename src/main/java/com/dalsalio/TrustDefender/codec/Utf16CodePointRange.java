/*
 * Maps units from 0x0800 to 0xFFFF, which is 0xF800 values, to offsets from 0x0800, and wraps any
 * int back into that span.
 */
package com.dalsalio.TrustDefender.codec;

/**
 * Code point range from 0x0800 up to 0xFFFF
 */
public final class Utf16CodePointRange extends CodePointRange {
    private static final int base = 0xF800;
    private static final int surrogateOffset = 0x0800;
    private static final int rangeLimit = 0x10000;

    /**
     * Java's % keeps the sign of the dividend, so -6 % 0xF800 is -6. Adding y turns it into
     * 0xF7FA, which keeps the result in 0..y-1.
     */
    private static int floorMod(int x, int y) {
        int mod = x % y;

        if (mod < 0) {
            mod += y;
        }

        return mod;
    }

    @Override
    public int wrap(final int offsetValue) {
        // For example, 0xF800 maps to 0 + 0x0800 = 0x0800, and -1 maps to 0xF7FF + 0x0800 =
        // 0xFFFF.
        return floorMod(offsetValue, base) + surrogateOffset;
    }

    @Override
    public int base() {
        return base;
    }

    @Override
    public boolean inRange(final int codePoint) {
        if (codePoint < surrogateOffset) {
            return false;
        }

        if (codePoint < rangeLimit) {
            return true;
        }

        return false;
    }

    @Override
    public int offset(final int codePoint) {
        return codePoint - surrogateOffset;
    }
}
