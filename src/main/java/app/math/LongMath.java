/*
 * Long addition that throws instead of wrapping on overflow.
 */
package app.math;

import textformat.MessageBuilder;

public final class LongMath {

	public static long checkedAdd(final long a, final long b) {
		final long result = a + b;
		// Overflow needs a and b of one sign and a sum of the other; Long.MAX_VALUE + 1 wraps
		// negative and throws.
		if (((a ^ b) < 0) | ((a ^ result) >= 0)) {
			return result;
		}
		throw new ArithmeticException(android.support.v4.media.session.a_2.a(b, ")",
				MessageBuilder.start("overflow: checkedAdd(", ", ", a)));
	}
}
