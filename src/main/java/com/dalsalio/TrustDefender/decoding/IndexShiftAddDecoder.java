package com.dalsalio.TrustDefender.decoding;

/**
 * Decodes with two keys. Each unit's zero-based value is lowered by baseKey plus its index and
 * raised by shiftValue, then wrapped by its mapper. Example: baseKey 4, shiftValue 10 and index 2
 * give a net shift of +4.
 */
public class IndexShiftAddDecoder extends CodeUnitDecoder {
    @Override
    public String decodeWithKeys(String input, char baseKey, char shiftValue) {
        int[] results = new int[input.length()];
        CharStringReader reader = new CharStringReader(input);
        int idx = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            CodePointMapper mapper = CodePointMapper.forChar(ch);
            int value = mapper.toZeroBased(ch);
            // Either key can exceed the other, so offset may be negative; wrapCode folds negatives
            // back into range.
            int offset = value - (baseKey + idx) + shiftValue;
            results[idx] = mapper.wrapCode(offset);
            idx++;
        }
        return new String(results, 0, idx);
    }
}
