package com.dalsalio.TrustDefender.codec;

public class TripleCharDecoderThree extends TwoKeyDecoder {

    /**
     * Decode a string with a double character key
     *
     * @param input the input string
     * @param key1 the first key character (seed)
     * @param key2 the second key character (offset)
     * @return      String the decrypted string
     */
    @Override
    public String decode(String input, char key1, char key2) {
        int[] buf = new int[input.length()];
        int index = 0;

        CodeUnitReader cr = new CodeUnitReader(input);
        while (cr.hasNext()) {
            int codeUnit = cr.nextCodeUnit();
            CodePointRange myRange = CodePointRange.forCodePoint(codeUnit);
            // Both keys are subtracted, so key1 100, key2 3, index 0 shifts back by 103.
            int decoded = myRange.offset(codeUnit) - (key1 + index) - key2;
            // Out-of-range results fold back into the unit's own range.
            buf[index++] = myRange.wrap(decoded);
        }

        return new String(buf, 0, index);
    }
}
