/*
 * Adapts any Function0 so that calling it runs the wrapped action and then returns Unit,
 * discarding whatever value the action produced.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda helpers for Compose UI.
 */
public final class InvokeThenUnitLambda implements Function0 {
    public final Function0 action;

    public InvokeThenUnitLambda(Function0 function0) {
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
