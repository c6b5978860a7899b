/*
 * Wraps a Function0 so that invoking it runs the action and returns Unit.
 */
package app.ship.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeThenUnitAction implements kotlin.jvm.functions.Function0 {

    public final Function0 action;

    public InvokeThenUnitAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The action's own result is discarded, so callers always get Unit.
        action.invoke();
        return Unit.INSTANCE;
    }
}
