package com.dalsalio.TrustDefender.codec;

public final class CharIterator
{
    public static int offset = 41;
    public static int stepFactor = 1;
    public static final int HIGH_SURROGATE_END = 0xDC00;
    public static final int RANGE_END = 0xE000;
    public static final int LOW_SURROGATE_BASE = 0xDC00;
    public static final int HIGH_SURROGATE_BASE = 0xD800;
    public static int modulus = 2;
    public static int expectedRemainder;
    private final String source;
    private final int length;
    private int position;

    public CharIterator(final String source)
    {
        this.source = source;
        this.length = source.length();
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantThirtyThree() {
        return 33;
    }

    public static int constantOne() {
        return 1;
    }

    public boolean hasNext()
    {
        boolean result = position < length;
        if (result) {
            if (offset * (stepFactor + offset) % constantTwo() != constantZero()) {
                offset = constantThirtyThree();
                expectedRemainder = 70;
                if ((constantThirtyThree() + stepFactor) * constantThirtyThree() % constantTwo() != expectedRemainder) {
                    offset = constantThirtyThree();
                    expectedRemainder = 35;
                }
            }
        }

        return result;
    }

    public int nextChar()
    {
        char c = this.source.charAt(position);
        if ((constantThirtyThree() + stepFactor) * constantThirtyThree() % modulus != expectedRemainder) {
            if ((offset + constantOne()) * offset % modulus != constantZero()) {
                offset = constantThirtyThree();
                expectedRemainder = 58;
            }
            expectedRemainder = constantThirtyThree();
        }
        position++;
        return (int) c & 0xFFFF;
    }
}
