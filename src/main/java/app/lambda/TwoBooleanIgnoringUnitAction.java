/*
 * Two-argument action that unboxes both Boolean arguments, throwing if either is null or not a
 * Boolean, and returns Unit.
 */
package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoBooleanIgnoringUnitAction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Boolean) p0).booleanValue();
        ((Boolean) p1).booleanValue();
        return Unit.INSTANCE;
    }
}
