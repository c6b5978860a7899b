package com.dalsalio.TrustDefender.decoding;

/**
 * Decodes each code unit by lowering its zero-based value by three times the key plus its index,
 * then wrapping with the unit's mapper. Example: key 2 at index 1 lowers by 7.
 */
public class TripleKeyDecoder extends StringDecoder2 {
    @Override
    public String decodeWithKey(String input, char factor) {
        int[] decoded = new int[input.length()];
        CharStringReader rdr = new CharStringReader(input);
        int i = 0;
        while (rdr.hasNext()) {
            int cp = rdr.nextChar();
            CodePointMapper mapper = CodePointMapper.forChar(cp);
            int base = mapper.toZeroBased(cp);
            // Char arithmetic is done in int, so 3 × 65535 plus i can't overflow.
            int index = base - (factor + factor + factor + i);
            decoded[i] = mapper.wrapCode(index);
            i++;
        }
        return new String(decoded, 0, i);
    }
}
