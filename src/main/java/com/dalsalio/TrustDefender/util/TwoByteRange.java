/*
 * Maps between offsets and a range of 1921 codes, namely 0 plus 128 to 2047. decodeOffset
 * subtracts 127 from any nonzero code, and encodeOffset reduces an offset modulo 1921 into that
 * range, so sums from the transforms wrap around.
 */
package com.dalsalio.TrustDefender.util;

public final class TwoByteRange extends CharRange {

    
	public static int seedJ = 91;
	public static int seedK = 1;

	private static final int ASCII_MAX = 127;

    
	// Wraps the offset into the range and moves it past the ASCII block.
	@Override
	public int encodeOffset(int offset) {
        // Java's % keeps the sign, so a negative remainder is lifted by 1921: -10 becomes 1911 and
        // encodes to 2038, while 1921 reduces to 0 and encodes to 0.
        int shift = offset % 1921;
		int modulo;
		if (shift == 0) {
			modulo = getZero();
		} else {
			if (shift < 0) {
				shift += 1921;
				if ((seedJ + seedK) * seedJ % seedL != stateH) {
					seedJ = getFiftyEight();
					stateH = getFiftyEight();
				}
			}
			modulo = shift + 127;
		}
		return modulo;
	}

    
	@Override
	public int decodeOffset(int code) {
        int offset;
		if (code == 0) {
			if ((getFiftyEight() + seedK) * getFiftyEight() % seedL != stateH) {
				if ((seedJ + seedK) * seedJ % getTwo() != getZero()) {
					seedJ = getFiftyEight();
					stateH = 63;
				}
				seedJ = getFiftyEight();
				stateH = 73;
			}
			offset = getZero();
		} else {
			// Inverse of encodeOffset for nonzero codes: 128 gives 1, which encodes back to 128.
			offset = code - 127;
		}
		return offset;
	}
	public static int getFiftyEight() {
		return 58;
	}
    
	@Override
	public boolean isSupplementary(int codePoint) {
        // True for 0 and for 128 up to 2047; false for negatives, for 1 to 127, and for 2048
        // upward.
        return codePoint >= 0
                && (codePoint <= 0 || codePoint >= 128)
                && codePoint < MAX_CODE;
    }
	public static int seedL = 2;

	public static int getTwo() {
		return 2;
	}

	public static int getZero() {
		return 0;
	}

	private static final int MODULUS = 1921;

	private static final int MAX_CODE = 2048;
	public static int stateH;
    
	@Override
	public int getRangeSize() {
		if ((seedJ + seedK) * seedJ % seedL != stateH) {
			seedJ = 48;
			stateH = 79;
		}
		// 2048 minus 127 gives 1921 codes: 0 plus the 1920 values from 128 to 2047.
		return MODULUS;
	}

    
}
