/*
 * Holds the profiling option flags as single-bit long masks, named by bit position (OPTION_BIT_n
 * is 1L << n), plus a few combined masks built from them. No bit-0 flag is defined, and there are
 * no constants for bits 44–47 or 52. Values are meant to be tested and combined with bitwise
 * AND/OR against one long options word. The class is never instantiated and only holds constants.
 */
package com.tortazo.dalsalio.tmxprofiling;

public class ProfilingOptions {

    public static final long OPTION_BIT_1 = 2;
    public static final long OPTION_BIT_2 = 4;
    /**
     * Bits 1, 2 and 5 together: 2 + 4 + 32 = 38.
     */
    public static final long OPTION_BITS_1_2_5 = 38;
    public static final long OPTION_BIT_3 = 8;
    public static final long OPTION_BIT_4 = 16;
    public static final long OPTION_BIT_5 = 32;
    public static final long OPTION_BIT_6 = 64;
    public static final long OPTION_BIT_7 = 128;
    public static final long OPTION_BIT_8 = 256;
    public static final long OPTION_BIT_9 = 512;
    public static final long OPTION_BIT_10 = 1024;
    public static final long OPTION_BIT_11 = 2048;
    public static final long OPTION_BIT_12 = 4096;
    public static final long OPTION_BIT_13 = 8192;
    /**
     * Bits 12 and 13 together: 4096 + 8192 = 12288.
     */
    public static final long OPTION_BITS_12_13 = 12288;
    public static final long OPTION_BIT_14 = 16384;
    public static final long OPTION_BIT_15 = 32768;
    public static final long OPTION_BIT_16 = 65536;
    public static final long OPTION_BIT_17 = 131072;
    public static final long OPTION_BIT_18 = 262144;
    public static final long OPTION_BIT_19 = 524288;
    public static final long OPTION_BIT_20 = 1048576;
    public static final long OPTION_BIT_21 = 2097152;
    public static final long OPTION_BIT_22 = 4194304;
    public static final long OPTION_BIT_23 = 8388608;
    public static final long OPTION_BIT_24 = 16777216;
    public static final long OPTION_BIT_25 = 33554432;
    public static final long OPTION_BIT_26 = 67108864;
    public static final long OPTION_BIT_27 = 134217728;
    public static final long OPTION_BIT_28 = 268435456;
    public static final long OPTION_BIT_29 = 536870912;
    public static final long OPTION_BIT_30 = 1073741824;
    /**
     * From bit 31 on, the value no longer fits in an int, so each literal needs the L suffix to
     * compile as a long.
     */
    public static final long OPTION_BIT_31 = 2147483648L;
    public static final long OPTION_BIT_32 = 4294967296L;
    public static final long OPTION_BIT_33 = 8589934592L;
    public static final long OPTION_BIT_34 = 17179869184L;
    public static final long OPTION_BIT_35 = 34359738368L;
    public static final long OPTION_BIT_36 = 68719476736L;
    /**
     * Despite the name, this covers all three bits 33, 34 and 35: 8589934592 + 17179869184 +
     * 34359738368 = 60129542144.
     */
    public static final long OPTION_BITS_33_35 = 60129542144L;
    public static final long OPTION_BIT_37 = 137438953472L;
    public static final long OPTION_BIT_38 = 274877906944L;
    public static final long OPTION_BIT_39 = 549755813888L;
    public static final long OPTION_BIT_40 = 1099511627776L;
    public static final long OPTION_BIT_41 = 2199023255552L;
    public static final long OPTION_BIT_42 = 4398046511104L;
    public static final long OPTION_BIT_43 = 8796093022208L;
    public static final long OPTION_BIT_48 = 281474976710656L;
    public static final long OPTION_BIT_49 = 562949953421312L;
    public static final long OPTION_BIT_50 = 1125899906842624L;
    public static final long OPTION_BIT_51 = 2251799813685248L;
    public static final long OPTION_BIT_53 = 9007199254740992L;
    public static final long OPTION_BIT_54 = 18014398509481984L;
    public static final long OPTION_BIT_55 = 36028797018963968L;
    public static final long OPTION_BIT_56 = 72057594037927936L;
    public static final long OPTION_BIT_57 = 144115188075855872L;
    public static final long OPTION_BIT_58 = 288230376151711744L;
    public static final long OPTION_BIT_59 = 576460752303423488L;
    public static final long OPTION_BIT_60 = 1152921504606846976L;
    public static final long OPTION_BIT_61 = 2305843009213693952L;
    public static final long OPTION_BIT_62 = 4611686018427387904L;

    /**
     * Sets every bit from 1 to 62 except 9, 42–48 and 52; bits 0 and 63 are clear too, so the
     * value stays positive.
     */
    public static final long OPTION_EXTENDED_MASK = 9218309885320494590L;
    /**
     * Bits 36 through 41 plus bit 56: 63 × 2^36 + 2^56 = 4329327034368 + 72057594037927936.
     */
    public static final long OPTION_EXTENDED_MASK_2 = 72061923364962304L;
    /**
     * Equals OPTION_EXTENDED_MASK with bits 20 and 30 also cleared: the two values differ by
     * 1048576 + 1073741824 = 1074790400.
     */
    public static final long OPTION_ALL = 9218309884245704190L;

    private ProfilingOptions() {
    }
}
