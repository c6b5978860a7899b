/*
 * Two-argument callback that accepts an Integer and a Boolean, unboxes both and does nothing else,
 * returning Unit.
 */
package app.checkout3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanChangeNoOp implements Function2 {
    public BooleanChangeNoOp() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        ((Boolean) obj2).booleanValue();
        return Unit.INSTANCE;
    }
}
