package com.dalsalio.TrustDefender.decoding;

public class AddOffsetDecoder extends CodeUnitDecoder
{
    @Override
    public String decodeAddOffset(String sToDecode, char charA, char charB)
    {
        int[] decode = new int[sToDecode.length()];

        CharStringReader reader = new CharStringReader(sToDecode);
        int idx = 0;

        while (reader.hasNext())
        {
            int newCodePoint = reader.nextChar();
            CodePointMapper mapper = CodePointMapper.forCodePoint(newCodePoint);
            int offset = mapper.toOffset(newCodePoint);
            offset += charA + idx;
            offset += charB;
            newCodePoint = mapper.wrap(offset);
            decode[idx] = newCodePoint;
            idx++;
        }

        return new String(decode, 0, idx);
    }
}
