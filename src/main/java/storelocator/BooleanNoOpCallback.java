/*
 * One-argument callback that unboxes its Boolean argument, discards it and returns Unit. A null
 * argument throws NullPointerException.
 */
package storelocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoOpCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
