/*
 * No-argument callback with no effect that returns Unit, for any place that takes a Function0 but
 * needs no action.
 */
package app.checkout2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
