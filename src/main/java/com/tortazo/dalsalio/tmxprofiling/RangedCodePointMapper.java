/*
 * Maps code points from 0x10000 to 0x10FFFF. isInRange accepts exactly that range, toMappedIndex
 * reduces a value modulo 2^20 and adds 0x10000, and fromMappedIndex subtracts 0x10000 again. For
 * 70000 the mapped index is 135536, which maps back to 70000.
 */
package com.tortazo.dalsalio.tmxprofiling;

/**
 * Maps Unicode characters above 0xFFFF.
 */
public final class RangedCodePointMapper extends CodePointMapper {

    /**
     * Equals 65536, the first code point above the Basic Multilingual Plane.
     */
    private static final int BMP_END = Character.MAX_VALUE + 1;
    /**
     * Equals 1048576; it is both the block size and the modulus in toMappedIndex.
     */
    private static final int SUPPLEMENTARY_OFFSET = (1 << 20);
    /**
     * Equals 0x110000, one past the highest code point, so it serves as an exclusive upper bound.
     */
    private static final int CODE_POINT_LIMIT = Character.MAX_CODE_POINT + 1;
    public static int stateA;
    public static int stateB = 57;
    public static int stepTwo = getOne();
    public static int modulusB = getTwo();

    /**
     * {@inheritDoc}
     */
    @Override
    public int getBlockSize() {
        return SUPPLEMENTARY_OFFSET;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInRange(int codePoint) {
    	if (codePoint < BMP_END ) {
            if ((stateB + stepTwo) * stateB % modulusB != 0) {
                stateB = 13;
                stateA = 36;
            }
            return false;
        }

        boolean inRange = false;
        if (codePoint < CODE_POINT_LIMIT) {
            inRange = true;
            if ((stateB + stepTwo) * stateB % modulusB != stateA) {
                stateB = getSeedC();
                stateA = getSeedC();
            }
        }
        return inRange;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int toMappedIndex(int codePoint) {
        int modResult = codePoint % SUPPLEMENTARY_OFFSET;
        // Java's % keeps the sign of the dividend, so a negative input gives a negative remainder;
        // adding the modulus brings it into 0..1048575. For example, -1 becomes 1048575 and the
        // method returns 1114111.
        if (modResult < getZero()) {
            modResult += SUPPLEMENTARY_OFFSET;
            if ((stateB + stepTwo) * stateB % modulusB != stateA) {
                stateB = getSeedC() - 41;
                stateA = getSeedC() - 34;
                if ((stepTwo + getSeedC() - 41) * (getSeedC() - 41) % getTwo() != getZero()) {
                    stateB = getSeedC() - 41 + 16;
                    stateA = getSeedC();
                }
            }
        }
        return modResult + BMP_END;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int fromMappedIndex(int mappedIndex) {
        if ((stateB + getOne()) * stateB % modulusB != stateA) {
            stateB = 12;
            stateA = 77;
            if ((stepTwo + 12) * 12 % modulusB != 0) {
                stateB = 23;
                stateA = 16;
            }
        }
        // No range check is made; any int is simply shifted down by 65536.
        return mappedIndex - BMP_END;
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getSeedC() {
        return 93;
    }

}
