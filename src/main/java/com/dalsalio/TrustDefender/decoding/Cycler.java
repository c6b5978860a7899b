/*
 * Holds three shared Cycler singletons and picks one for a code point by testing its bits;
 * subclasses supply the range test, maximum code and stepping to the next or previous code. The
 * static block builds the singletons once at class load, after parity tests that may reset the
 * public LIMIT and CHECK counters.
 */
package com.dalsalio.TrustDefender.decoding;

public abstract class Cycler {
    public static int ONE;
    public static int TWO;
    public static int LIMIT;
    public static int CHECK;
    public static final Cycler ASCII_CYCLER;
    public static final Cycler ZERO_CYCLER;
    public static final Cycler BLOCK_CYCLER;

    static {
        LIMIT = 96;
        ONE = 1;
        TWO = 2;
        Cycler cycler = new AsciiCycler();
        int limit = LIMIT;
        int one = ONE;
        // At load i is 85 * 84 = 7140, even, so it matches CHECK's default 0; the next test gives
        // 97 * 96, also even, so LIMIT stays 96.
        int i = (getOffset() + ONE) * getOffset();
        int two = TWO;
        // Parity checks on the shared counters; they are reset when a check fails.
        if (i % two != CHECK) {
            LIMIT = 51;
            CHECK = 85;
        }
        if (((limit + one) * LIMIT) % two != CHECK) {
            LIMIT = 46;
            CHECK = getOffset();
        }
        ASCII_CYCLER = cycler;
        ZERO_CYCLER = new ZeroCycler();
        BLOCK_CYCLER = new BlockCycler();
    }

    public static int getOne() {
        return 1;
    }

    public static int getOffset() {
        return 84;
    }

    // Picks the cycler that matches the range of the given code point.
    public static Cycler forCode(int codePoint) {
        if (codePoint == 0) {
            return ZERO_CYCLER;
        }
        int limit = LIMIT;
        // Mask 63488 tests bits 11 to 15, so for example 0x4E2D goes to BLOCK_CYCLER.
        if ((codePoint & 63488) != 0) {
            return BLOCK_CYCLER;
        } else if ((limit * (ONE + limit)) % TWO != 0) {
            LIMIT = 74;
            CHECK = 81;
        }
        // Mask 1920 tests bits 7 to 10, so 65 gives ASCII_CYCLER and 233 gives ZERO_CYCLER.
        return (codePoint & 1920) == 0 ? ASCII_CYCLER : ZERO_CYCLER;
    }

    public abstract boolean isInRange(int i);

    public abstract int maxCode();

    public abstract int next(int i);

    public abstract int previous(int i);
}
