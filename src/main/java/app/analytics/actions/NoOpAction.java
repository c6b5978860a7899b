/*
 * Supplies a callback that does nothing and returns Kotlin's Unit, for places that need a
 * Function0.
 */
package app.analytics.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
