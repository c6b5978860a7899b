/*
 * Calls the wrapped action once and returns Unit. Both switch branches make the same call, so any
 * kind value behaves the same, and the action's own return value is dropped.
 */
package app.ui.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {

    public final int kind;
    public final Function0 action;

    public ForwardingAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
