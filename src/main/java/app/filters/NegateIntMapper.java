/*
 * Negates a Number's int value, so 5 maps to -5; Integer.MIN_VALUE overflows and maps to itself.
 */
package app.filters;

import kotlin.jvm.functions.Function1;

public final class NegateIntMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Integer.valueOf(-((Number) obj).intValue());
    }
}
