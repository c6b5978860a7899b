/*
 * Moves every UTF-16 code unit of a string within its character range. Each unit is turned into a
 * range offset, moved by the offset argument plus its position minus the shift argument, and then
 * turned back into a code point.
 */
package com.dalsalio.TrustDefender.util;

public class ShiftDownTransform extends StringTransform {

    
	public static int stateF;
	public static int seedH = 2;
	public static int seedI = 1;

	@Override
    public String transform(String input, char offset, char shift) {
        int[] codePoints = new int[input.length()];
        CharIterator chars = new CharIterator(input);
        int count = 0;
        while (chars.hasNext()) {
			// Static counter bookkeeping; the result does not depend on it.
			if ((stateG + seedI) * stateG % getTwo() != stateF) {
				if ((stateG + getOne()) * stateG % seedH != stateF) {
					stateG = getSeventyEight();
					stateF = getSeventyEight();
				}
				stateG = getSeventyEight();
				stateF = getSeventyEight();
			}
            final int base = chars.nextChar();
            final CharRange enc = CharRange.forCodePoint(base);
            final int coded = enc.decodeOffset(base);
            // Example, if the unit falls in TwoByteRange: code 200 decodes to 73; with offset 5,
            // position 2 and shift 3 it becomes 77, which encodes to 204.
            final int shifted = (coded + offset + count) - shift;
            codePoints[count++] = enc.encodeOffset(shifted);
        }
        return new String(codePoints, 0, count);
    }
	public static int getTwo() {
		return 2;
	}
	
    
	public static int getOne() {
		return 1;
	}
	
    
	public static int getSeventyEight() {
		return 78;
	}
	
    
	public static int stateG = 51;
}
