package com.dalsalio.TrustDefender.codec;

/* Shifts each character back by the key plus its position
 */

public class SingleCharDecoderOne extends SingleCharDecoderBase {

    /**
     * Decode a string with a single character key
     *
     * @param input the input string
     * @param key the key character
     * @return      String the decrypted string
     */
    @Override
    public String decode(String input, char key) {
        int[] buf = new int[input.length()];
        int index = 0;

        CodeUnitReader cr = new CodeUnitReader(input);
        while (cr.hasNext()) {
            final int codeUnit = cr.nextCodeUnit();
            final CodePointRange myRange = CodePointRange.forCodePoint(codeUnit);
            // With key 65 and index 0, 'B' (66) has offset 65, gives 0, and wraps to 1.
            final int decoded = myRange.offset(codeUnit) - (key + index);
            // A negative shift result is brought back into range here.
            buf[index++] = myRange.wrap(decoded);
        }

        return new String(buf, 0, index);
    }


}
