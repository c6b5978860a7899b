package com.dalsalio.TrustDefender.decoding;

/**
 * Reverses an index-dependent shift. Each code unit's zero-based value is lowered by the key plus
 * its position and then wrapped by the unit's own mapper. Example: key 5 lowers the unit at index
 * 3 by 8.
 */
public class IndexKeyDecoder extends StringDecoder2 {
    @Override
    public String decodeWithKey(String input, char offsetValue) {
        int[] decoded = new int[input.length()];
        CharStringReader rdr = new CharStringReader(input);
        int index = 0;
        while (rdr.hasNext()) {
            int ch = rdr.nextChar();
            CodePointMapper mapper = CodePointMapper.forChar(ch);
            int zeroBased = mapper.toZeroBased(ch);
            zeroBased -= offsetValue + index;
            decoded[index] = mapper.wrapCode(zeroBased);
            index++;
        }
        // The ints are read as code points, and idx counts the entries actually filled.
        return new String(decoded, 0, index);
    }
}
