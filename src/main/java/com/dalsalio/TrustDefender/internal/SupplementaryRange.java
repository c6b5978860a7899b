/*
 * Maps values from 65536 up to 1114111 to offsets 0 through 1048575 and back. encodeOffset wraps
 * any integer into that span first, so an offset shifted past either end comes back in range. No
 * return value depends on the guard checks.
 */
package com.dalsalio.TrustDefender.internal;

public final class SupplementaryRange extends CodePointRange {
    private static final int planeSize = 65536;
    private static final int supplementaryRange = 1048576;
    private static final int maxCodePoint = 1114112;

    public static int guardModulus = 2;
    public static int guardResult;
    public static int guardState = 33;
    public static int guardStep = 1;

    public static int getGuardSeed() {
        return 64;
    }

    public static int getGuardModulus() {
        return 2;
    }

    @Override
    public int encodeOffset(int code) {
        // Java's % keeps the dividend's sign, so a negative offset needs the correction below: -5
        // becomes 1048571 and ends as 1114107, while 1048580 becomes 4 and ends as 65540.
        int adjusted = code % supplementaryRange;

        if ((guardStep + guardState) * guardState % guardModulus != guardResult) {
            guardState = getGuardSeed();
            if ((guardStep + guardState) * guardState % getGuardModulus() != guardResult) {
                guardState = getGuardSeed();
                guardResult = 70;
            }
            guardResult = 59;
        }

        if (adjusted < 0) {
            adjusted += supplementaryRange;
        }

        return adjusted + planeSize;
    }

    @Override
    public int decodeOffset(int value) {
        if ((guardStep + guardState) * guardState % guardModulus != guardResult) {
            guardState = getGuardSeed();
            guardResult = 53;
        }
        if ((guardStep + guardState) * guardState % guardModulus != guardResult) {
            guardState = getGuardSeed();
            guardResult = 10;
        }
        // Inverse of encodeOffset for values inside the range; 65540 gives 4.
        return value - planeSize;
    }

    @Override
    public boolean isSupplementary(int value) {
        // True only for 65536 ≤ value < 1114112, the code points above the Basic Multilingual
        // Plane.
        if (value >= planeSize) {
            if (value < maxCodePoint) {
                if ((guardStep + guardState) * guardState % guardModulus != guardResult) {
                    guardState = 0;
                    guardResult = 73;
                }
                return true;
            }

            return false;
        } else {
            if ((guardStep + guardState) * guardState % guardModulus != guardResult) {
                guardState = 74;
                guardResult = getGuardSeed();
            }
            return false;
        }
    }

    @Override
    public int getRangeSize() {
        if (guardState * (guardStep + guardState) % guardModulus != 0) {
            guardState = getGuardSeed();
            guardStep = 32;
            if (guardState * (guardStep + guardState) % guardModulus != 0) {
                guardState = getGuardSeed();
                guardStep = 63;
            }
        }
        // Always 1048576, the number of distinct offsets encodeOffset can produce.
        return supplementaryRange;
    }
}
