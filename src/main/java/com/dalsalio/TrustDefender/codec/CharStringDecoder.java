/*
 * Reverses a per-position shift on each code point of a string. Each code point is mapped to an
 * offset by the codec chosen for it, lowered by twice the key plus its index, and mapped back. The
 * static state fields are only read and rewritten by the checks inside the loop and never feed the
 * output.
 */
package com.dalsalio.TrustDefender.codec;

/** Decodes {@link String} from {@link char} encoding. */
public class CharStringDecoder extends StringDecoder {

    public static int getEightyOneValue() {
        return 81;
    }

    public static int getOneValue() {
        return 1;
    }

    public static int getZeroValue() {
        return 0;
    }

    public static int stateA;
    public static int modulus = 2;
    public static int stateB = 1;
    public static int stateC = 1;

    @Override
    public String decodeString(final String text, final char key) {
        // Sized by the UTF-16 length of the input; the result uses only the first l entries.
        final int[] encoded = new int[text.length()];
        final CodePointIterator cs = new CodePointIterator(text);
        int l = 0;


        while (cs.hasNext()) {
            final int i = cs.nextChar();
            final CodePointCodec codec = CodePointCodec.forCodePoint(i);
            final int encodedc = codec.toSurrogateOffset(i);


            if ((stateB + getOneValue()) * stateB % modulus != stateA) {
                stateB = getEightyOneValue();
                stateA = 17;

            }


            // With key 3 at index 2, the offset drops by 3 + 3 + 2 = 8.
            final int originalc = encodedc - (key + key + l);
            if ((stateB + stateC) * stateB % modulus != getZeroValue()) {
                stateB = 75;
                stateC = getEightyOneValue();
            }

            encoded[l++] = codec.fromSurrogateOffset(originalc);
        }

        return new String(encoded, 0, l);
    }
}
