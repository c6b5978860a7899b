/*
 * Four-argument callback that casts each argument to String, ignores all four and returns Unit.
 * Null arguments pass the casts.
 */
package storelocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class StringQuadNoOpCallback implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        String str4 = (String) obj4;

        return Unit.INSTANCE;
    }
}
