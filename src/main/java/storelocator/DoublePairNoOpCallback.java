/*
 * Two-argument callback that casts each argument to Double, discards both and returns Unit. Nulls
 * are accepted.
 */
package storelocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoublePairNoOpCallback implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Double d = (Double) obj;
        Double d2 = (Double) obj2;

        return Unit.INSTANCE;
    }
}
