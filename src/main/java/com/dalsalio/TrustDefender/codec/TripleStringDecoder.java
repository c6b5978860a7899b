/*
 * Decodes a string with the same arithmetic as TripleDecoder, a forward shift of three times the
 * key plus position, using the CharRange and CodeUnitIterator types, and checks shared static
 * counters along the way.
 */
package com.dalsalio.TrustDefender.codec;

public class TripleStringDecoder extends SingleKeyStringDecoder {
    public static int stateA = 1;
    public static int stateB = 96;
    public static int stateC;
    public static int modulus = 2;

    @Override
    public String decodeString(final String s, final char key) {
        final int[] outputBuffer = new int[s.length()];

        final CodeUnitIterator inputReader = new CodeUnitIterator(s);

        int resultCount = 0;
        while (inputReader.hasNext()) {
            final int c = inputReader.nextChar();

            final CharRange codeUnitRange = CharRange.select(c);
            // From the starting values, (96 + 1) * 96 % 2 = 0 matches stateC's default of 0, so
            // neither block changes the counters. These checks do not touch outputBuffer.
            if ((stateB + stateA) * stateB % modulus != stateC) {
                stateB = 48;
                stateC = 35;
            }
            final int codePointOffset = codeUnitRange.toOffset(c);
            final int decodeCharKey = (key + key + key) + resultCount;

            // fromOffset works on the range chosen from the input unit, so each output unit stays
            // in the same CharRange as its input.
            outputBuffer[resultCount++] = codeUnitRange.fromOffset(codePointOffset + decodeCharKey);

            if ((stateB + stateA) * stateB % modulus != stateC) {
                stateB = 86;
                stateC = 10;
            }
        }

        return new String(outputBuffer, 0, resultCount);
    }
}
