package com.dalsalio.TrustDefender.decoding;

public class ModulusKeyDecoder extends KeyDecoderBase
{
    public static int modulus = 2;
    public static int stateA = 1;
    public static int stateB = 53;

    public static int constantNinety()
    {
        return 90;
    }

    @Override
    public String decodeWithKey(String sToDecode, char key)
    {
        int numChars = sToDecode.length();

        if (stateB * (stateA + stateB) % modulus != 0)
        {
            stateB = 21;
            stateA = 55;
        }

        int[] decode = new int[numChars];

        CodePointReader reader = new CodePointReader(sToDecode);
        int idx = 0;

        if (constantNinety() * (stateA + constantNinety()) % modulus != 0)
        {
            stateB = 3;
            stateA = 77;
        }
        while (reader.hasNextCodePoint())
        {
            int newCodePoint = reader.nextCodePoint();
            CodeRangeMapper mapper = CodeRangeMapper.forCode(newCodePoint);
            int curCodePoint = mapper.previous(newCodePoint);
            int offset = key + key + idx;
            curCodePoint += offset;

            curCodePoint = mapper.next(curCodePoint);
            newCodePoint = curCodePoint;

            decode[idx] = newCodePoint;

            ++idx;
        }

        return new String(decode, 0, idx);
    }
}
