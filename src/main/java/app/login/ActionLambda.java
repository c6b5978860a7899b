/*
 * Wraps another no-argument callback: invoking it runs the wrapped action once and returns Unit,
 * and both kind values behave the same way.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    /**
     * The wrapped callback; its own return value is discarded.
     */
    public final Function0 action;
    public final int kind;

    public ActionLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
