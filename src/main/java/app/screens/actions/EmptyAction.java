/*
 * Provides a Function0 callback with no effect; each call simply returns Kotlin's Unit.
 */
package app.screens.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
