/*
 * Two-argument callback that casts both arguments to Double, ignores them and returns Unit. Null
 * arguments pass the casts.
 */
package storelocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleNoOpCallback implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Double d = (Double) obj;
        Double d2 = (Double) obj2;

        return Unit.INSTANCE;
    }
}
