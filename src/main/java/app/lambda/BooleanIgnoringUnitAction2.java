/*
 * Returns Unit after unboxing its single argument as a Boolean, which throws if the argument is
 * null or another type.
 */
package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoringUnitAction2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object flag) {
        ((Boolean) flag).booleanValue();
        return Unit.INSTANCE;
    }
}
