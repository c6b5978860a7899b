package com.dalsalio.TrustDefender.decoding;

/**
 * Decodes with two keys, both subtracted. Each unit's zero-based value is lowered by startOffset
 * plus its index plus subShift, then wrapped by its mapper. Example: startOffset 4, subShift 10
 * and index 2 give a shift of -16.
 */
public class IndexShiftSubDecoder extends CodeUnitDecoder {
    @Override
    public String decodeWithKeys(String input, char startOffset, char subShift) {
        int[] output = new int[input.length()];
        CharStringReader reader = new CharStringReader(input);
        int outputIndex = 0;
        while (reader.hasNext()) {
            int value = reader.nextChar();
            CodePointMapper mapper = CodePointMapper.forChar(value);
            int decoded = mapper.toZeroBased(value);
            // The result is often negative, and wrapCode is what returns it to the mapper's range.
            int idx = decoded - (startOffset + outputIndex) - subShift;
            output[outputIndex] = mapper.wrapCode(idx);
            outputIndex++;
        }
        return new String(output, 0, outputIndex);
    }
}
