/*
 * Implements Function0 by returning Unit without any side effect.
 */
package app.payment.shipping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op callback.
public final class EmptyLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
