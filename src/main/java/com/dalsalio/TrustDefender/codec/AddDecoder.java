/*
 * Decodes a string by moving each unit forward inside the CodePointRange picked for it, with a
 * shift of key plus the unit's position, and the range's wrap keeps the result in that range.
 */
package com.dalsalio.TrustDefender.codec;

public class AddDecoder extends SingleCharDecoderBase {
    @Override
    public String decode(final String s, final char key) {
        final int[] outputBuffer = new int[s.length()];

        final CodeUnitReader inputReader = new CodeUnitReader(s);

        int resultCount = 0;
        while (inputReader.hasMore()) {
            final int c = inputReader.nextUnit();
            final CodePointRange range = CodePointRange.forCodePoint(c);

            final int codePointOffset = range.offset(c);
            // The shift grows by one per output unit. With key 65, input 0x0900 at position 0 has
            // offset 0x100, and 0x100 + 65 wraps to 0x941.
            final int decodeCharKey = key + resultCount;

            outputBuffer[resultCount++] = range.wrap(codePointOffset + decodeCharKey);
        }

        return new String(outputBuffer, 0, resultCount);
    }
}
