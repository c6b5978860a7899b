package com.dalsalio.TrustDefender.codec;

/* Shifts each character back by three times the key plus its position
 */

public class SingleCharDecoderThree extends SingleCharDecoderBase {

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
            // Key counts three times, so key 10 at index 2 shifts back by 32.
            final int decoded = myRange.offset(codeUnit) - (key + key + key + index);
            // wrap folds negative results back into the same range, keeping each output a valid
            // code point.
            buf[index++] = myRange.wrap(decoded);
        }

        // Output always has the same length as the input.
        return new String(buf, 0, index);
    }


}
