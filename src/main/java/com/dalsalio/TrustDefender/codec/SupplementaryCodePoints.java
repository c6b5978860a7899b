package com.dalsalio.TrustDefender.codec;

public final class SupplementaryCodePoints extends CodePointRange
{
    private static final int SUPPLEMENTARY_END = 0x110000;
    private static final int SUPPLEMENTARY_START = 0x10000;
    private static final int CODE_POINT_COUNT = 0x100000;

    @Override
    public int base() {
        return CODE_POINT_COUNT;
    }

    @Override
    public boolean inRange(final int codePoint) {
        return codePoint >= SUPPLEMENTARY_START && codePoint < SUPPLEMENTARY_END;
    }

    @Override
    public int offset(final int codePoint) {
        return codePoint - SUPPLEMENTARY_START;
    }

    @Override
    public int wrap(final int value) {
        int result = value % CODE_POINT_COUNT;
        if (result < 0)
        {
            result = result + CODE_POINT_COUNT;
        }
        return result + SUPPLEMENTARY_START;
    }
}
