/*
 * Does nothing when invoked and returns Unit, for use wherever a no-op Function0 is needed.
 */
package app.payment.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
