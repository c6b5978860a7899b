/*
 * Decodes a string one code unit at a time. CodeMapper.select picks a mapper for each unit, and
 * that mapper turns the unit into an index. The seed plus the unit's position is subtracted, and
 * the mapper turns the result back into a code unit. Static counters are updated along the way
 * without changing the output.
 */
package com.dalsalio.TrustDefender.codec;

public class CodeDecoder extends CharKeyDecoder {
    public static int ONE = 1;
    public static int counter = 63;
    public static int marker;
    public static int TWO = 2;

    /**
     * Value assigned to {@link #marker} while decoding.
     */
    public static int markerValue() {
        return 98;
    }

    @Override
    public String decodeString(String input, char seed) {
        int[] buf = new int[input.length()];
        CodeCharReader cr = new CodeCharReader(input);
        int index = 0;

        while (cr.hasNext()) {
            int codeUnit = cr.nextChar();
            // bookkeeping on the static counters, does not affect the result
            int current = counter;
            if ((ONE + current) * current % TWO != marker) {
                counter = 19;
                marker = markerValue();
            }
            CodeMapper map = CodeMapper.select(codeUnit);
            // The char seed widens to int. With seed 'A' (65), the third unit (index 2) is shifted
            // back by 67.
            int shift = seed + index;
            int decoded = map.decodeIndex(codeUnit) - shift;
            buf[index++] = map.encodeIndex(decoded);
        }

        String s = new String(buf, 0, index);
        int current = counter;
        if (current * (ONE + current) % TWO != 0) {
            counter = 34;
            marker = 48;
        }
        return s;
    }

}
