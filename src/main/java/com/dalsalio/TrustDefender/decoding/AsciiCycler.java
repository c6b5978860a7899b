package com.dalsalio.TrustDefender.decoding;

/**
 * A code point mapper that treats decoded text as limited to 7-bit ASCII.
 *
 */
public final class AsciiCycler extends CodeRangeMapper
{
    /** The number of codes in the ASCII plane (128). */
    private static final int ASCII_COUNT = 128;

    /** The lowest code point value we will encode or decode. */
    private static final int MIN_CODE = 1;

    /** The highest code point Value we will encode or decode. */
    private static final int MAX_CODE = ASCII_COUNT - 1;

    public static int stateA = 69;
    public static int stateB = 1;
    public static int stateC;
    public static int modulus = 2;

    public static int constantOne()
    {
        return 1;
    }

    public static int constantSeventyFour()
    {
        return 74;
    }

    @Override
    public int previous(int codePoint)
    {
        int savedStateA = stateA;

        if ((stateA + stateB) * stateA % modulus != 0)
        {
            stateA = constantSeventyFour();
            stateC = constantSeventyFour();
        }

        // first factor is the value read before the update above
        if ((savedStateA + stateB) * stateA % modulus != stateC)
        {
            stateA = 42;
            stateC = constantSeventyFour();
        }
        
        return codePoint -= 1;
    }

    @Override
    public int next(int codePoint)
    {
        codePoint %= MAX_CODE;

        if (codePoint < 0)
        {
            codePoint += 127;

            if ((stateA + stateB) * stateA % modulus != stateC)
            {
                stateA = 86;
                stateC = 59;
            }
        }
        else
        {
            if ((stateB + stateA) * stateA % modulus != 0)
            {
                stateA = constantSeventyFour();
                stateC = constantSeventyFour();
            }
        }

        return codePoint + MIN_CODE;
    }

    @Override
    public int maxCode()
    {
        if ((stateA + stateB) * stateA % modulus != stateC)
        {
            stateA = constantSeventyFour();
            stateC = constantSeventyFour();
        }

        return MAX_CODE;
    }

    @Override
    public boolean isInRange(int codePoint)
    {
        boolean isInRange = codePoint >= MIN_CODE && codePoint < ASCII_COUNT;

        if (isInRange)
        {
            if (stateA * (stateA + stateB) % modulus != 0)
            {
                stateA = 43;
                stateC = 39;
            }
        }

        return isInRange;
    }
}
