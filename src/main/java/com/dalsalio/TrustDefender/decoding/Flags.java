package com.dalsalio.TrustDefender.decoding;

public final class Flags
{
    private Flags()
    {
    }

    public static final int FLAG_BIT0 = 0x1;
    public static final int FLAG_BIT1 = 0x2;
    public static final int FLAG_BIT4 = 0x10;
    public static final int FLAG_BIT5 = 0x20;
    public static final int FLAG_BIT6 = 0x40;

    public static final long FLAG_BIT12 = 0x1000;
    public static final long FLAG_BIT13 = 0x2000;
    public static final long FLAG_BIT19 = 0x80000;
    public static final long FLAG_BITS_13_12 = 0x3000;
}
