package com.dalsalio.TrustDefender.codec;

/* Simple rotation class
 */

public class SingleCharDecoderFive extends SingleCharDecoderBase {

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
            // This one shifts forward by twice the key plus position, the reverse direction of the
            // others.
            final int decoded = myRange.offset(codeUnit) + (key + key + index);
            // Forward overflow is folded back by the same wrap.
            buf[index++] = myRange.wrap(decoded);
        }

        return new String(buf, 0, index);
    }


}
