/*
 * Zero-argument action that calls the wrapped Function0 once and returns Unit; both mode branches
 * make the same call.
 */
package app.ship.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final int mode;

    public final Function0 action;

    public InvokeAction(int value, Function0 action) {
        this.mode = value;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        var lambdaArg = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Exceptions thrown by the wrapped action propagate to the caller uncaught.
                action.invoke();
                return lambdaArg;
            default:
                action.invoke();
                return lambdaArg;
        }
    }
}
