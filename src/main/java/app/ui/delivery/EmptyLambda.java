/*
 * No-op callback that takes no arguments and returns Unit, for places that need a Function0 which
 * does nothing.
 */
package app.ui.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
