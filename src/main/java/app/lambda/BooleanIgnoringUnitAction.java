/*
 * One-argument action that unboxes its Boolean argument, so null or non-Boolean input throws, then
 * returns Unit.
 */
package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoringUnitAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object flag) {
        ((Boolean) flag).booleanValue();
        return Unit.INSTANCE;
    }
}
