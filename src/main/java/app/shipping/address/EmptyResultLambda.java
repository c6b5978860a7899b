/*
 * A no-argument callback that does nothing and returns Unit.INSTANCE, for callers that need a
 * Function0.
 */
package app.shipping.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyResultLambda implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
