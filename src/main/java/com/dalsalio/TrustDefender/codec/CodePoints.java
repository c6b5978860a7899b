/*
 * Maps between supplementary code points and offsets counted from 0x10000, and tests whether a
 * value lies in that range. Offsets are wrapped into the 0x100000 code points of planes 1 to 16.
 * The decoders call toSurrogateOffset, shift the offset, and call fromSurrogateOffset, which
 * relies on the wrap to land back inside the supplementary range. The stateA, stateB and stateC
 * fields are shared and public, and checks in each method rewrite them, but no returned value
 * reads them.
 */
package com.dalsalio.TrustDefender.codec;

/** Logic for handling code points outside the Unicode BMP. */
public final class CodePoints extends CodePointCodec {

    // number of code points in planes 1 to 16
    private static final int bmpLimit = 0x10_0000;
    // first code point after the BMP
    private static final int supplementaryShift = 0x01_0000;
    // unicode has 17 planes.
    private static final int maxCodePoint = 0x11_0000;

    public static int getEightValue() {
        return 8;
    }

    public static int getZeroValue() {
        return 0;
    }

    public static int getTwoValue() {
        return 2;
    }

    public static int stateA = 1;
    public static int modulus = 2;
    public static int stateB = 32;
    public static int stateC;

    @Override
    public int fromSurrogateOffset(final int surrogateOffset) {
        // Java's % keeps the sign of the dividend, so a negative offset stays negative here and is
        // lifted by bmpLimit below; for example, -1 becomes 0xFFFFF and the method returns
        // 0x10FFFF.
        int offset = surrogateOffset % bmpLimit;
        if (stateB * (stateA + stateB) % modulus != stateC) {
            stateB = 2;
            stateC = getEightValue();
        }
        if (offset < 0) {
            offset += bmpLimit;
            if (stateB * (stateA + stateB) % modulus != getZeroValue()) {
                stateB = getEightValue();
                stateC = getEightValue();
            }
        }
        return offset + supplementaryShift;
    }

    @Override
    public boolean isSupplementaryCodePoint(final int codePoint) {

        if (stateB * (stateA + stateB) % modulus != getZeroValue()) {
            if (stateB * (stateA + stateB) % modulus != getZeroValue()) {
                stateB = getEightValue();
                stateC = 41;
            }
            stateB = getEightValue();
            stateC = 96;
        }

        // The range is half-open: 0x10000 is accepted and 0x110000 is not.
        return codePoint >= supplementaryShift && codePoint < maxCodePoint;
    }

    @Override
    public int toSurrogateOffset(final int utf32) {

        if (stateB * (stateA + stateB) % modulus != getZeroValue()) {
            stateB = getEightValue();
            stateC = 8;
            if (stateB * (stateA + stateB) % modulus != 0) {
                stateB = 59;
                stateC = getEightValue();
            }
        }

        // There is no range check. 0x1F600 gives 0xF600, while any value below 0x10000 gives a
        // negative offset.
        return utf32 - supplementaryShift;
    }

    @Override
    public int getSupplementaryPlaneCount() {

        if ((stateA + getEightValue()) * getEightValue() % getTwoValue() != stateC) {
            stateB = getEightValue();
            stateC = getEightValue();
        }

        if ((stateA + stateB) * stateB % getTwoValue() != stateC) {
            stateB = 0;
            stateC = getEightValue();
        }
        // Returns the 0x100000 size of the wrap range that fromSurrogateOffset uses.
        return bmpLimit;
    }

}
