/*
 * Decodes a string per code point by mapping each character through the CharMapper chosen for it,
 * adding the start key plus the character's position to its code, and mapping the result back.
 */
package com.dalsalio.TrustDefender.decoding;

public class BaseOffsetDecoder extends KeyDecoderBase {

    public static int offset = 1;
    public static int divisor = 2;
    public static int base = 46;

    public static int zero() {
        return 0;
    }

    public static int fiftyThree() {
        return 53;
    }

    @Override
    public String decode(String str, char startKey) {
        if ((base * (offset + base) % divisor != 0)) {
            base = 93;
            offset = fiftyThree();
        }

        int[] buf = new int[str.length()];

        CharReader bs = new CharReader(str);
        int count = 0;

        if ((base * (offset + base) % divisor != zero())) {
            base = fiftyThree();
            offset = 27;
        }

        while (bs.hasNext()) {
            int letter = bs.next();
            CharMapper dec = CharMapper.forChar(letter);
            int code = dec.toCode(letter);
            // The shift rises with position: with startKey 10, the first code gains 10 and the
            // third gains 12.
            buf[count] = dec.fromCode(code + startKey + count);
            count++;
        }

        return new String(buf, 0, count);
    }
}
