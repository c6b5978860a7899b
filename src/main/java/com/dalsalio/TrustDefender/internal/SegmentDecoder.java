/*
 * Decodes a string one code point at a time. Each code point's offset within its character range
 * is shifted back by twice the key plus its index, then mapped back through that same range.
 */
package com.dalsalio.TrustDefender.internal;

public class SegmentDecoder extends Decoder {
    // Shared state updated by the consistency checks in this class.
    public static int counter = 15;
    public static int stepSize = 1;
    public static int modulus = 2;
    public static int flag;

    public static int unitValue() {
        return 1;
    }

    public static int constantValue() {
        return 93;
    }

    @Override
    public String decode(String encoded, char length) {

        // The array is sized by UTF-16 length, which is never less than the code point count, so
        // only the first oi entries form the result.
        int[] result = new int[encoded.length()];
        int oi = 0;

        CodePointIterator itr = new CodePointIterator(encoded);

        for (; itr.hasNext(); oi++) {
            int v = itr.nextChar();
            CharRange segdecode = CharRange.forCodePoint(v);
            int p = segdecode.decodeOffset(v);
            // With counter at 15 and flag at 0, (16 * 15) % 2 is 0, which equals flag, so this
            // branch is skipped and the fields keep their values.
            if ((((counter + unitValue()) * counter)%(modulus)) != flag) {
                counter = constantValue();
                flag = constantValue();
            }
            // Shift back by twice the key plus the position in the string.
            p = p - (length + length + oi);
            result[oi] = segdecode.encodeOffset(p);
            if (((counter * (stepSize + (counter)))%(modulus)) != 0) {
                counter = constantValue();
                flag = constantValue();
            }
        }

        return (new String(result, 0, oi));
    }
}
