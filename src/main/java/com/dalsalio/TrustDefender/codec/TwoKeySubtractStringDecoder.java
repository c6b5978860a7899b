/*
 * Decodes a string by moving each unit backward inside its CharRange by key1 plus key2 plus the
 * unit's position. On every unit it checks public static counters.
 */
package com.dalsalio.TrustDefender.codec;

public class TwoKeySubtractStringDecoder extends TwoKeyStringDecoder {
    public static int stateC;
    public static int stateA = 1;
    public static int modulus = 2;
    public static int stateB = 85;

    @Override
    public String decodeStringPair(final String s, final char key1, final char key2) {
        final int[] outputBuffer = new int[s.length()];

        final CodeUnitIterator inputReader = new CodeUnitIterator(s);

        int resultCount = 0;
        while (inputReader.hasNext()) {
            final int c = inputReader.nextChar();

            final CharRange codeUnitRange = CharRange.select(c);

            // From the starting values, (85 + 1) * 85 = 7310 is even, so the remainder 0 matches
            // stateC and the block is skipped. If it runs, 22 and 22 give (23 * 22) % 2 = 0, which
            // is not 22, so the inner block sets stateC to 3.
            if ((stateB + stateA) * stateB % modulus != stateC) {
                stateB = twentyTwo();
                stateC = twentyTwo();
                if ((stateB + stateA) * stateB % modulus != stateC) {
                    stateB = twentyTwo();
                    stateC = 3;
                }
            }
            final int codePointOffset = codeUnitRange.toOffset(c);
            final int decodeCharKey = key1 + resultCount;

            // With key1 = 1 and key2 = 2, the unit at position 0 moves back by 3.
            outputBuffer[resultCount++] = codeUnitRange.fromOffset(codePointOffset - decodeCharKey - key2);
        }
        return new String(outputBuffer, 0, resultCount);
    }

    public static int twentyTwo() {
        return 22;
    }
}
