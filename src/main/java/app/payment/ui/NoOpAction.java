/*
 * A callback that ignores its invocation and returns Unit.
 */
package app.payment.ui;

import kotlin.Unit;

public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
