package com.dalsalio.TrustDefender.decoding;

public class TripleOffsetDecoder extends KeyedCharDecoder
{
    @Override
    public String decodeWithKey(String sToDecode, char key)
    {
        int[] decode = new int[sToDecode.length()];
        CharStringReader reader = new CharStringReader(sToDecode);
        int idx = 0;

        while (reader.hasNext())
        {
            int newCodePoint = reader.nextChar();
            CodePointMapper mapper = CodePointMapper.forCodePoint(newCodePoint);
            int offset = mapper.toOffset(newCodePoint);
            offset += (key + key + key + idx);
            newCodePoint = mapper.wrap(offset);
            decode[idx] = newCodePoint;
            idx++;
        }

        return new String(decode, 0, idx);
    }

}
