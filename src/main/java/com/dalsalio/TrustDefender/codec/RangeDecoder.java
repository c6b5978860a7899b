/*
 * Decodes a string one unit at a time with a two-key shift: key1 plus the position, minus key2,
 * wrapped inside the unit's CodePointRange.
 */
package com.dalsalio.TrustDefender.codec;

public class RangeDecoder extends TwoKeyDecoder {
    @Override
    public String decode(final String s, final char key1, final char key2) {
        final int[] outputBuffer = new int[s.length()];

        final CodeUnitReader inputReader = new CodeUnitReader(s);

        int resultCount = 0;
        while (inputReader.hasMore()) {
            final int c = inputReader.nextUnit();
            final CodePointRange range = CodePointRange.forCodePoint(c);

            final int codePointOffset = range.offset(c);
            // With key1 = 10 and key2 = 3, the unit at position 2 moves by 10 + 2 - 3 = 9. The net
            // shift is negative when key2 is larger, and wrap then folds it back into the range.
            final int decodeCharKey = key1 + resultCount;

            outputBuffer[resultCount++] = range.wrap(codePointOffset + decodeCharKey - key2);
        }

        return new String(outputBuffer, 0, resultCount);
    }
}
