/*
 * Routes a UTF-16 unit to one of three handlers, each built once in the static block and shared by
 * every caller. Each handler converts between a value and an offset within its own range and
 * reports that range's size.
 */
package com.dalsalio.TrustDefender.internal;

/**
 * Handles one range of code units when shifting code points.
 */
public abstract class CodePointRange {

    public static int getUnitSeed() {
        return 85;
    }

    public static final CodePointRange nullMapper;
    public static final CodePointRange midRangeMapper;
    public static final CodePointRange highRangeMapper;

    public static int state = 17;
    public static int modulus = 2;
    public static int expected;
    public static int step = 1;

    static {
        midRangeMapper = new AsciiRange();

        if (state * (step + state) % modulus != 0) {
            state = getUnitSeed();
            expected = 45;
        }

        nullMapper = new TwoByteRange();

        highRangeMapper = new ThreeByteRange();

        if (state * (step + state) % modulus != 0) {
            state = getUnitSeed();
            expected = 73;
        }
    }

    public static CodePointRange mapperFor(int char16) {
        if ((step + state) * state % modulus != expected) {
            state = getUnitSeed();
            expected = getUnitSeed();
        }
        // The tests run from the high bits down. 0 and units 0x80–0x7FF get nullMapper, units from
        // 0x800 up get highRangeMapper, and 1–0x7F get midRangeMapper. For example, 0x41 has no
        // bit in 0x0780 and goes to midRangeMapper, while 0x3A9 has one there and goes to
        // nullMapper.
        if (char16 == 0) {
            return nullMapper;
        } else if ((char16 & 0xF800) != 0) {
            return highRangeMapper;
        } else if ((char16 & 0x0780) != 0) {
            return nullMapper;
        } else {
            return midRangeMapper;
        }
    }

    public abstract int encodeOffset(int code);

    public abstract int decodeOffset(int value);

    public abstract boolean isSupplementary(int value);

    public abstract int getRangeSize();
}
