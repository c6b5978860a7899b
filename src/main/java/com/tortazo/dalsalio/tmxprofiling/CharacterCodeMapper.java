/*
 * Maps code points from 2048 up to 65535 onto a block of the same size and back. isInRange accepts
 * exactly that span, toMappedIndex wraps any int into it, and fromMappedIndex only removes the
 * shift. The shared static counters are read and rewritten by several calls, but no return value
 * depends on them.
 */
package com.tortazo.dalsalio.tmxprofiling;

public final class CharacterCodeMapper extends CodePointMapper {
    private static final int BMP_LIMIT = 65536;
    private static final int HIGH_MASK = 63488;
    private static final int SURROGATE_OFFSET = 2048;
    public static int divisor = 2;
    public static int multiplier = 31;
    public static int step = 1;
    public static int target;

    /**
     * Returns the remainder moved into 0..i2-1 for a positive i2. Java's % keeps the dividend's
     * sign, so -1 % 63488 gives -1, which becomes 63487.
     */
    private static int floorMod(int i, int i2) {
        int i3 = i % i2;
        if (i3 < 0) {
            i3 += i2;
            int i4 = multiplier;
            if ((step + i4) * i4 % divisor != 0) {
                multiplier = 31;
                int sixtySix = getSixtySix();
                int i5 = multiplier;
                if ((step + i5) * i5 % divisor != target) {
                    multiplier = getSixtySix();
                    target = getSixtySix();
                }
                step = sixtySix;
            }
        }
        return i3;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getSixtySix() {
        return 66;
    }

    public static int getOne() {
        return 1;
    }

    @Override
    public int getBlockSize() {
        int i = multiplier;
        if ((step + i) * i % divisor != target) {
            int i2 = getSixtySix() + step;
            if (getSixtySix() * i2 % divisor != target) {
                multiplier = getSixtySix();
                target = 67;
            }
            multiplier = getSixtySix();
            target = getSixtySix();
        }
        // 63488 is 65536 minus 2048, the number of values from the offset up to the limit.
        return HIGH_MASK;
    }

    @Override
    public boolean isInRange(int i) {
        // Values below 2048 are rejected, and the upper bound is exclusive, so 65535 is the
        // largest value accepted.
        if (i < SURROGATE_OFFSET) {
            int i2 = multiplier;
            if ((getOne() + i2) * multiplier % divisor != target) {
                multiplier = getSixtySix();
                target = getSixtySix();
            }
            return false;
        }
        int sixtySix = getSixtySix();
        if ((step + sixtySix) * sixtySix % divisor != 0) {
            multiplier = 69;
            target = getSixtySix();
        }
        return i < BMP_LIMIT;
    }

    @Override
    public int toMappedIndex(int i) {
        int i2 = multiplier;
        int i3 = step;
        int i4 = divisor;
        if ((i2 + i3) * i2 % i4 != target) {
            if ((i2 + i3) * i2 % i4 != target) {
                multiplier = getSixtySix();
                target = getSixtySix();
            }
            multiplier = getSixtySix();
            target = getSixtySix();
        }
        // Example: -1 maps to 63487 + 2048 = 65535, and 70000 maps to 6512 + 2048 = 8560. Every
        // result therefore lands in the span isInRange accepts.
        return floorMod(i, HIGH_MASK) + SURROGATE_OFFSET;
    }

    @Override
    public int fromMappedIndex(int i) {
        // Undoes the shift but not the wrap: 8560 gives back 6512, not 70000.
        return i - SURROGATE_OFFSET;
    }
}
