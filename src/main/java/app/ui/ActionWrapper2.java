/*
 * Adapts an action into a Function0 that runs it, ignores whatever it returns and yields Unit
 * instead.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper2 implements Function0 {
    public final Function0 action;

    public ActionWrapper2(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
