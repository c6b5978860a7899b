/*
 * Reverses a two-key shift on each code point of a string. Each code point's codec offset is
 * lowered by the first key plus the code point's index, raised by the second key, and mapped back.
 * The checks in the loop only rewrite static fields, including modulus, and never change the
 * output.
 */
package com.dalsalio.TrustDefender.codec;

/** Decodes {@link String} from {@link char} encoding. */
public class PairStringDecoder extends TwoKeyStringDecoder {

    public static int getZeroValue() {
        return 0;
    }

    public static int getOneValue() {
        return 1;
    }

    public static int getSeventySixValue() {
        return 76;
    }

    public static int modulus = 2;
    public static int stateA;
    public static int stateB = 31;

    @Override
    public String decodeStringPair(final String text, final char key, final char key2) {
        final int[] encoded = new int[text.length()];
        final CodePointIterator cs = new CodePointIterator(text);
        int l = 0;
        while (cs.hasNext()) {
            final int i = cs.nextChar();
            final CodePointCodec codec = CodePointCodec.forCodePoint(i);

            if ((stateB + getOneValue()) * stateB % modulus != stateA) {
                stateB = getSeventySixValue();
                stateA = 66;
            }

            final int encodedc = codec.toSurrogateOffset(i);
            // With key 5, key2 2 and index 1, the net change after key2 is added below is -5 - 1 +
            // 2 = -4.
            final int originalc = encodedc - (key + l);

            if ((stateB + getOneValue()) * stateB % modulus != getZeroValue()) {
                stateB = getSeventySixValue();
                modulus = 25;
            }

            encoded[l++] = codec.fromSurrogateOffset(originalc + key2);
        }

        return new String(encoded, 0, l);
    }
}
