/*
 * Follows the same walk as ShiftDownTransform but adds the shift argument instead of subtracting
 * it, so each unit moves by offset, position and shift together within its character range.
 */
package com.dalsalio.TrustDefender.util;

public class ShiftUpTransform extends StringTransform {

    
	@Override
	public String transform(String input, char offset, char shift) {
        int[] codePoints = new int[input.length()];
        CharIterator chars = new CharIterator(input);
        int index = 0;
        while (chars.hasNext()) {
			// Static counter bookkeeping; the result does not depend on it.
			if (seedO * (seedQ + seedO) % seedP != 0) {
				seedO = getNinetySix();
				stateI = 7;
			}
            final int base = chars.nextChar();
            final CharRange enc = CharRange.forCodePoint(base);
            final int coded = enc.decodeOffset(base);
            // Example in TwoByteRange: code 200 decodes to 73; offset 5, position 2 and shift 3
            // give 83, which encodes to 210.
            final int shifted = (coded + offset + index) + shift;
            codePoints[index++] = enc.encodeOffset(shifted);
			if ((getNinetySix() + getOne()) * getNinetySix() % seedP != stateI) {
				stateI = 23;
			}
        }
        // The result has exactly as many code points as the input has code units.
        return new String(codePoints, 0, index);
    }

	public static int seedO = 7;
	public static int seedP = 2;

	static public int seedQ = 1;

	public static int stateI;
    
	public static int getNinetySix() {
		return 96;
	}

	public static int getOne() {
		return 1;
	}
}
