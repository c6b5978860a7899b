/*
 * Parses a float from a range of text and records in position where the number ended. Digits build
 * a long mantissa, and a separate decimal exponent tracks the point, trailing zeros and any e/E
 * suffix. The mantissa is then scaled once from a power-of-ten table. Malformed input, oversized
 * mantissas and out-of-range magnitudes return NaN instead of throwing.
 */
package app.parser;

/**
 * Parses a float from text, supporting decimal and scientific notation,
 * using power-of-ten lookup tables.
 */
public final class FloatParser {
    /**
     * Index just past the last character consumed by the latest call, including on a NaN return,
     * so the caller can see where scanning stopped.
     */
    public int position;

    /**
     * Indexed 0..38: the totalExp check keeps decimalExponent at most 38 here, since totalExp is
     * at most 39 and significantDigits is at least 1.
     */
    public static final float[] POSITIVE_POWERS_OF_TEN = {
            1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f,
            1_000_000.0f, 10_000_000.0f, 100_000_000.0f, 1_000_000_000.0f,
            1e10f, 1e11f, 1e12f, 1e13f, 1e14f, 1e15f, 1e16f, 1e17f, 1e18f, 1e19f,
            1e20f, 1e21f, 1e22f, 1e23f, 1e24f, 1e25f, 1e26f, 1e27f, 1e28f, 1e29f,
            1e30f, 1e31f, 1e32f, 1e33f, 1e34f, 1e35f, 1e36f, 1e37f, 1e38f
    };

    public static final float[] NEGATIVE_POWERS_OF_TEN = {
            1.0f, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f, 1e-7f, 1e-8f, 1e-9f,
            1e-10f, 1e-11f, 1e-12f, 1e-13f, 1e-14f, 1e-15f, 1e-16f, 1e-17f, 1e-18f, 1e-19f,
            1e-20f, 1e-21f, 1e-22f, 1e-23f, 1e-24f, 1e-25f, 1e-26f, 1e-27f, 1e-28f, 1e-29f,
            1e-30f, 1e-31f, 1e-32f, 1e-33f, 1e-34f, 1e-35f, 1e-36f, 1e-37f, 1e-38f
    };

    public final float parseFloat(int start, int end, String text) {
        position = start;
        if (start >= end) return Float.NaN;

        boolean negative = false;
        char first = text.charAt(position);
        switch (first) {
            case '-': negative = true; position++; break;
            case '+': position++; break;
            default: break;
        }

        int intDigitsStart = position;
        long intValue = 0;
        int significantDigits = 0;
        // Zeros after a significant digit wait here and are multiplied in only when a later
        // nonzero digit arrives, so trailing zeros never grow the mantissa; "1200" ends with
        // intValue 12 and pendingZeros 2.
        int pendingZeros = 0;
        // Zeros before the first nonzero digit, on either side of the point; "0.005" counts 3.
        int leadingZeros = 0;
        int fracDigits = 0;
        boolean hasFrac = false;

        while (position < end) {
            char c = text.charAt(position);
            if (c == '0') {
                if (significantDigits == 0) leadingZeros++;
                else pendingZeros++;
                position++;
            } else if (c >= '1' && c <= '9') {
                significantDigits += pendingZeros;
                for (; pendingZeros > 0; pendingZeros--) {
                    // Guards each deferred multiply against long overflow, so mantissas of about
                    // 19 or more significant digits give NaN.
                    if (intValue > Long.MAX_VALUE / 10) return Float.NaN;
                    intValue *= 10;
                }
                if (intValue > Long.MAX_VALUE / 10) return Float.NaN;
                intValue = intValue * 10 + (c - '0');
                if (intValue < 0) return Float.NaN;
                significantDigits++;
                position++;
            } else if (c != '.' || hasFrac) {
                break;
            } else {
                hasFrac = true;
                fracDigits = position - intDigitsStart;
                position++;
            }
        }

        // A lone point with no digits, as in "." or "-.", is rejected.
        if (hasFrac && position == intDigitsStart + 1) return Float.NaN;

        int decimalExponent;
        // Input with no digit at all is rejected; all-zero input keeps intValue 0 but counts as
        // one digit for the range check.
        if (significantDigits == 0) {
            if (leadingZeros == 0) return Float.NaN;
            significantDigits = 1;
        }
        if (hasFrac) {
            // For "0.005" this is 1 - 3 - 1 = -3, giving 5e-3; for "12.50" it is 2 - 0 - 3 = -1,
            // giving 125e-1, because the trailing zero stays pending.
            decimalExponent = fracDigits - leadingZeros - significantDigits;
        } else {
            decimalExponent = pendingZeros;
        }

        if (position < end) {
            char marker = text.charAt(position);
            if (marker == 'E' || marker == 'e') {
                position++;
                if (position == end) return Float.NaN;

                boolean negativeExp = false;
                boolean invalidExp = false;
                char expSign = text.charAt(position);
                switch (expSign) {
                    case '-': negativeExp = true; position++; break;
                    case '+': position++; break;
                    case '0': case '1': case '2': case '3': case '4':
                    case '5': case '6': case '7': case '8': case '9': break;
                    // Any other character after the e means no exponent. Position steps back onto
                    // the e and the mantissa alone is used, as for "2ex".
                    default: position--; invalidExp = true; break;
                }

                if (!invalidExp) {
                    int expStart = position;
                    int exp = 0;
                    while (position < end) {
                        char ec = text.charAt(position);
                        if (ec >= '0' && ec <= '9') {
                            if (exp > Integer.MAX_VALUE / 10) return Float.NaN;
                            exp = exp * 10 + (ec - '0');
                            if (exp < 0) return Float.NaN;
                            position++;
                        } else break;
                    }
                    if (position == expStart) return Float.NaN;
                    decimalExponent = negativeExp ? decimalExponent - exp : decimalExponent + exp;
                }
            }
        }

        // Digits before the point in normalized form: "1e39" gives 1 + 39 = 40 and returns NaN,
        // while bounds of 39 and -44 bracket float's range.
        int totalExp = significantDigits + decimalExponent;
        if (totalExp > 39 || totalExp < -44) return Float.NaN;

        float result = intValue;
        if (intValue != 0) {
            if (decimalExponent > 0) {
                result *= POSITIVE_POWERS_OF_TEN[decimalExponent];
            } else if (decimalExponent < 0) {
                // Scales in steps because the table stops at 10^-38; multiplying through
                // double keeps subnormal results.
                while (decimalExponent < -38) {
                    result = (float) (result * 1e-20);
                    decimalExponent += 20;
                }
                result *= NEGATIVE_POWERS_OF_TEN[-decimalExponent];
            }
        }

        // A zero result from input such as "-0" becomes -0.0f.
        return negative ? -result : result;
    }
}
