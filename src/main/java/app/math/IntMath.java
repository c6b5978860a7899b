/*
 * Integer helpers for division rounded toward positive infinity and the exact base-2 logarithm of
 * a power of two; each method fixes its RoundingMode locally and switches on it.
 */
package app.math;

import strings.IntToStringFormatter;

import java.math.RoundingMode;

public final class IntMath {

	public static int divideCeiling(final int p, final int q) {
		final RoundingMode mode = RoundingMode.CEILING;
		mode.getClass();
		if (q == 0) {
			throw new ArithmeticException("/ by zero");
		}
		// Java division truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3; a zero
		// remainder returns that quotient as is.
		final int div = p / q;
		if (p - q * div == 0) {
			return div;
		}
		// signum is 1 when p and q share a sign and -1 otherwise: the shift spreads the sign bit
		// of p ^ q into -1 or 0, and OR with 1 turns that into -1 or 1.
		final int signum = 1 | (p ^ q) >> Integer.SIZE - 1;
		switch (mode) {
			case UNNECESSARY:
				throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
			case DOWN:
				return div;
			case UP:
				return div + signum;
			// Adds one only when the true quotient is positive: 7 / 2 = 3 becomes 4, while -7 / 2
			// stays -3, already the ceiling of -3.5.
			case CEILING: {
				return div + ((signum > 0) ? 1 : 0);
			}
			case FLOOR: {
				return div + ((signum < 0) ? -1 : 0);
			}
			case HALF_EVEN:
			case HALF_DOWN:
			case HALF_UP: {
				final int absRem = Math.abs(p - q * div);
				final int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
				return div + ((cmpRemToHalfDivisor > 0) ? signum : 0);
			}
			default:
				throw new AssertionError();
		}
	}

	public static int log2(final int x) {
		final RoundingMode mode = RoundingMode.UNNECESSARY;
		// Zero and negatives have no logarithm and are rejected first.
		if (x <= 0) {
			throw new IllegalArgumentException(IntToStringFormatter.format(x, "x (", ") must be > 0"));
		}
		switch (mode) {
			case UNNECESSARY: {
				// A power of two has one set bit, so x & (x - 1) clears it to zero: 8 passes and
				// returns 3 trailing zeros, while 6 throws.
				final boolean powerOfTwo = (x > 0) & ((x & (x - 1)) == 0);
				if (!powerOfTwo) {
					throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
				}
				return Integer.numberOfTrailingZeros(x);
			}
			case DOWN:
			case FLOOR: {
				return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);
			}
			case UP:
			case CEILING: {
				return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);
			}
			case HALF_DOWN:
			case HALF_UP:
			case HALF_EVEN: {
				// 0xB504F333 is floor(sqrt(2) * 2^31)
				return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x)
						+ (~~((0xB504F333 >>> Integer.numberOfLeadingZeros(x)) - x) >>> (Integer.SIZE - 1));
			}
			default:
				throw new AssertionError();
		}
	}
}
