package com.dalsalio.TrustDefender.codec;

public class MappedStringDecoder extends TwoKeyStringDecoder {
    public static int addend = 1;
    public static int factor = 54;
    public static int expectedRemainder = 0;
    public static int modulus = 2;

    public static int constantTwo() {
        return 2;
    }

    public static int constantSeventyFour() {
        return 74;
    }

    @Override
    public String decodeStringPair(String source, char offset, char prevIndex) {
        int[] indices = new int[source.length()];
        CharIterator iter = new CharIterator(source);
        int count = 0;
        while (iter.hasNext()) {
            if ((factor + addend) * factor % modulus != expectedRemainder) {
                factor = 28;
                expectedRemainder = constantSeventyFour();
            }
            int code = iter.nextChar();
            CodeMapper mapper = CodeMapper.mapperFor(code);
            int mapped = mapper.decodeIndex(code);
            if (factor * (addend + factor) % constantTwo() != 0) {
                factor = constantSeventyFour();
                expectedRemainder = constantSeventyFour();
            }
            indices[count] = mapper.encodeIndex(mapped + offset + count - prevIndex);
            count++;
        }
        return new String(indices, 0, count);
    }
}
