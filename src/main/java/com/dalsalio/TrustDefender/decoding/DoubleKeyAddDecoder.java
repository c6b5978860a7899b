/*
 * Decodes each code unit by converting it to a zero-based value with its mapper. It adds twice the
 * key plus the unit's index, then wraps the sum back with the same mapper. Example: with key 3,
 * the unit at index 2 is shifted up by 8.
 */
package com.dalsalio.TrustDefender.decoding;

public class DoubleKeyAddDecoder extends StringDecoder2 {
    @Override
    public String decodeWithKey(String input, char offset) {
        int[] result = new int[input.length()];
        CharStringReader input2 = new CharStringReader(input);
        int idx = 0;
        while (input2.hasNext()) {
            int chVal = input2.nextChar();
            CodePointMapper mapper = CodePointMapper.forChar(chVal);
            int decoded = mapper.toZeroBased(chVal);
            // The char key is promoted to int, so the sum can't overflow char; the mapper's
            // wrapCode brings it back into range.
            int value = decoded + (offset + offset + idx);
            result[idx] = mapper.wrapCode(value);
            idx++;
        }
        return new String(result, 0, idx);
    }
}
