package com.dalsalio.TrustDefender.decoding;

public class OffsetKeyDecoder extends KeyedStringDecoder
{
    public static int stateC;
    public static int stateD = 17;
    public static int stateE = 1;
    public static int modulus = 2;

    public static int constantTwo()
    {
        return 2;
    }

    @Override
    public String decodeWithOffset(String sToDecode, char charA, char charB)
    {
        int[] decode = new int[sToDecode.length()];

        CodePointReader reader = new CodePointReader(sToDecode);
        int idx = 0;

        while (reader.hasNextCodePoint())
        {
            int newCodePoint = reader.nextCodePoint();
            CodeRangeMapper mapper = CodeRangeMapper.forCode(newCodePoint);
            int curCodePoint = mapper.previous(newCodePoint);
            int offset = charA + idx;
            offset += curCodePoint;
            offset += charB;

            curCodePoint = offset;
            newCodePoint = mapper.next(curCodePoint);
            decode[idx] = newCodePoint;

            int savedStateD = stateD;

            if ((stateD + stateE) * stateD % modulus != stateC)
            {
                stateD = 5;
                stateC = 39;
            }
            // uses the value read before the update above
            if (savedStateD * (stateE + savedStateD) % modulus != 0)
            {
                stateD = constantTwo();
                stateE = 53;
            }

            idx++;
        }

        return new String(decode, 0, idx);
    }
}
