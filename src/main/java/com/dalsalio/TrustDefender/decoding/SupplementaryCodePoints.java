package com.dalsalio.TrustDefender.decoding;

public final class SupplementaryCodePoints extends CodePointMapper
{
    /** Lowest supplementary code point. */
    private static final int SUPPLEMENTARY_START = Character.MIN_SUPPLEMENTARY_CODE_POINT;

    /** One past the highest valid code point. */
    private static final int CODE_POINT_LIMIT = Character.MAX_CODE_POINT + 1;

    /** Number of supplementary code points. */
    private static final int PLANE_SIZE = Character.MAX_CODE_POINT - Character.MIN_SUPPLEMENTARY_CODE_POINT + 1;

    @Override
    public boolean isSupplementary(int codePoint)
    {
        return codePoint < SUPPLEMENTARY_START ? false : codePoint < CODE_POINT_LIMIT;
    }

    @Override
    public int toOffset(int codePoint)
    {
        return codePoint - SUPPLEMENTARY_START;
    }

    @Override
    public int planeSize()
    {
        return PLANE_SIZE;
    }

    @Override
    public int wrap(int offset)
    {
        offset = offset % PLANE_SIZE;

        if (offset < 0)
        {
            offset += PLANE_SIZE;
        }

        offset += SUPPLEMENTARY_START;
        return offset;
    }
}
