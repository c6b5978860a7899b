/*
 * One-argument callback that unboxes its Boolean argument and otherwise does nothing, returning
 * Unit.
 */
package app.claims.holddate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoringAction implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
