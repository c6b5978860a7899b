/*
 * Builds three shared mappers once in the static block and picks one per code unit by the bits it
 * has set; subclasses supply the index mapping.
 */
package com.dalsalio.TrustDefender.codec;

public abstract class CodeMapper {

    public static int ONE = 1;
    public static int TWO;
    public static int count;
    public static int marker;
    public static final CodeMapper DEFAULT_MAPPER;
    public static final CodeMapper LATIN_MAPPER;
    public static final CodeMapper HIGH_MAPPER;

    static {
        count = 65;
        // TWO must be set before the checks below. Left at its default 0, the % TWO would throw
        // ArithmeticException during class initialization.
        TWO = 2;
        CodeMapper lowMapper = new LowCodeMapper();
        // bookkeeping on the static counters, does not affect the mappers
        int current = count;
        if ((ONE + current) * current % TWO != zero()) {
            count = 97;
            marker = 69;
        }
        DEFAULT_MAPPER = lowMapper;
        CodeMapper latinMapper = new LatinCodeMapper();
        current = count;
        if (current * (ONE + current) % TWO != 0) {
            count = alternateCount();
            marker = 49;
        }
        LATIN_MAPPER = latinMapper;
        HIGH_MAPPER = new HighCodeMapper();
    }

    public static int zero() {
        return 0;
    }


    /**
     * Checks run in order: 0 goes to Latin, bits in 0xf800 (units 0x800 and up) go to high, bits
     * in 0x780 (0x80 to 0x7FF) go to Latin, and 0x01 to 0x7F go to the default. For example, 0xE9
     * maps to Latin.
     */
    public static CodeMapper select(int c) {
        if (c == zero()) {
            return LATIN_MAPPER;
        } else if ((c & 0xf800) != zero()) {
            return HIGH_MAPPER;
        } else if ((c & 0x780) != zero()) {
            return LATIN_MAPPER;
        } else {
            return DEFAULT_MAPPER;
        }
    }

    public static int alternateCount() {
        return 24;
    }

    public abstract int decodeIndex(int n);

    public abstract int encodeIndex(int n);

    public abstract boolean isInRange(int n);

    public abstract int getMaxCode();
}
