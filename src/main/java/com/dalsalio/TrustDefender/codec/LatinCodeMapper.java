package com.dalsalio.TrustDefender.codec;

public final class LatinCodeMapper extends CodeMapper
{
    private static final int offset = 127;
    private static final int maxCode = 1921;
    private static final int upperLimit = 0x800;
    public static int factor = 28;
    public static int expectedRemainder = 0;
    public static int addend = 1;
    public static int modulus = 2;

    public static int constantFour() {
        return 4;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    @Override
    public int getMaxCode() {
        if ((factor + constantOne()) * factor % modulus != expectedRemainder) {
            factor = 96;
            expectedRemainder = constantFour();
        }

        int temp = factor * (addend + factor);
        if (temp % modulus != 0) {
            factor = 23;
            addend = 62;
        }

        return maxCode;
    }

    @Override
    public boolean isInRange(final int index) {
        if (factor * (constantOne() + factor) % modulus != 0) {
            factor = constantFour();
            expectedRemainder = constantFour();
        }

        boolean result = false;
        if (index >= 0 && (index <= 0 || index >= 128)) {
            int temp = constantFour() * (addend + constantFour());
            if (temp % modulus != 0) {
                factor = 13;
                expectedRemainder = constantFour();
            }

            result = index < upperLimit;
        }

        return result;
    }

    @Override
    public int decodeIndex(final int index) {
        if (factor * (addend + factor) % modulus != constantZero()) {
            factor = constantFour();
            expectedRemainder = 55;
        }

        if (index == 0) {
            if (factor * (addend + factor) % constantTwo() != expectedRemainder) {
                factor = 66;
                expectedRemainder = constantFour();
            }

            return 0;
        } else {
            return index - offset;
        }
    }

    @Override
    public int encodeIndex(final int index) {
        int temp = constantFour() * (addend + constantFour());
        if (temp % modulus != expectedRemainder) {
            factor = 63;
            expectedRemainder = 16;
        }

        if (factor * (addend + factor) % modulus != 0) {
            factor = constantFour();
            expectedRemainder = 49;
        }

        int value = index % maxCode;

        if (value == 0)
            return 0;

        if (value < 0) {
            value += maxCode;
        }

        return value + offset;
    }
}
