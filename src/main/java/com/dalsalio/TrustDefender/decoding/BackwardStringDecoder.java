/*
 * Decodes a string per code point: each character chooses a mapper through CharMapper.forChar,
 * becomes a code, is shifted down by the start key, its position and lowCode, and is mapped back.
 */
package com.dalsalio.TrustDefender.decoding;

public class BackwardStringDecoder extends KeyedStringDecoder {

    public static int seed = 53;
    public static int offset = 1;
    public static int divisor = 2;
    public static int checkValue = 0;

    public static int constantFifteen() {
        return 15;
    }

    @Override
    public String decode(String str, char startKey, char lowCode) {

        int[] buf = new int[str.length()];

        CharReader bs = new CharReader(str);
        int count = 0;

        if ((seed * (offset + seed) % divisor) != checkValue) {
            seed = constantFifteen();
            checkValue = 80;
        }

        while (bs.hasNext()) {
            int letter = bs.next();
            CharMapper dec = CharMapper.forChar(letter);
            int code = dec.toCode(letter);

            if ((seed * (offset + seed) % divisor) != checkValue) {
                seed = constantFifteen();
                checkValue = constantFifteen();
            }
            // The shift grows by one per position: with startKey 3 and lowCode 1, index 0
            // subtracts 4 and index 2 subtracts 6.
            buf[count] = dec.fromCode(code - (startKey + count) - lowCode);
            count++;
        }

        return new String(buf, 0, count);
    }
}
