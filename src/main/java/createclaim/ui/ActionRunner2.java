/*
 * Wraps a no-argument action as a Function0 that returns Unit. Invoking it runs the wrapped action
 * exactly once and returns Unit; the stored mode picks a switch branch, but every branch makes the
 * same call.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner2 implements Function0<Unit> {
    public final Function0 action;
    public final int mode;

    public ActionRunner2(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
