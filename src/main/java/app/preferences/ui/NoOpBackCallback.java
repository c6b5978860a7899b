/*
 * Back callback that performs no action and returns Unit each time it is invoked.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpBackCallback implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
