package com.dalsalio.TrustDefender.codec;

/**
 * Ranges of code points which offsetting and wrapping work on.
 * These operate on the unsigned value of a code unit, ie. 0..0xffff
 */
public abstract class CodePointRange {
    public static final CodePointRange asciiRange = new LowCodePointRange();
    public static final CodePointRange midRange = new MidCodePointRange();
    public static final CodePointRange highRange = new Utf16CodePointRange();

    /**
     * Given a code point, returns the appropriate range which offsetting/wrapping will work on.
     */
    public static CodePointRange forCodePoint(final int codePoint) {
        if (codePoint == 0) { // special case: zero uses the mid range
            return midRange;
        }

        if ((codePoint & 0xF800) != 0) { // 0x0800 and above
            return highRange;
        }

        if ((codePoint & 0x0780) != 0) { // 0x0080..0x07FF
            return midRange;
        }

        return asciiRange;
    }

    /**
     * Wraps a (positive or negative) number to an unsigned code point in the range of this class.
     */
    public abstract int wrap(int offsetValue);

    /**
     *
     * @return number of code points in the range
     */
    public abstract int base();

    /**
     * Determines if code point is within the range this instance represents
     *
     * @param codePoint code point to use as basis
     * @return True if this code point can be offset & wrapped (see {@link CodePointRange#wrap(int)}) correctly
     */
    public abstract boolean inRange(int codePoint);

    /**
     * Using code point as a base, return value of offset code point
     *
     * @param codePoint code point used to calculate value of offset
     *
     * @return value of argument relative to the first code point of the range
     */
    public abstract int offset(int codePoint);
}
