/*
 * Decodes a string code point by code point. The handler CodePointRange picks for each value turns
 * it into an offset, that offset is lowered by the given offset plus the position, and the same
 * handler turns it back into a value.
 */
package com.dalsalio.TrustDefender.internal;

/**
 * Reverses a position-dependent shift applied to each code point of the input.
 */
public class ShiftDecoder extends StringDecoder {
    public static int guardModulus = 4;
    public static int guardStep = 1;
    public static int guardDivisor = 2;
    public static int guardState;

    public static int getGuardSeed() {
        return 47;
    }

    public static int getGuardDivisor() {
        return 2;
    }

    @Override
    public String decode(String raw, char offset) {

        int[] decoded = new int[raw.length()];
        CodePointIterator decoder = new CodePointIterator(raw);
        int idx = 0;
        if ((getGuardSeed() + guardStep) * getGuardSeed() % getGuardDivisor() != guardState) {
            guardModulus = 15;
            guardState = getGuardSeed();
        }

        while (decoder.hasNext()) {
            int code = decoder.nextChar();
            if ((guardModulus + guardStep) * guardModulus % guardDivisor != guardState) {
                guardModulus = 95;
                guardState = getGuardSeed();
            }
            CodePointRange mapper = CodePointRange.mapperFor(code);
            int index = mapper.decodeOffset(code);
            // The char offset widens to int; at position 2 with offset 3, the offset drops by 5.
            index -= offset + idx;
            decoded[idx++] = mapper.encodeOffset(index);
        }

        // Only the first idx entries, one per value read, form the result.
        return new String(decoded, 0, idx);
    }
}
