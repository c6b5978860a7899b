/*
 * Wraps a no-argument callback so that invoking this object runs it once and returns Unit. The
 * kind chosen at construction picks a branch, and both branches make the same call.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Function0 action;
    public final int kind;

    public ActionRunner(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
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
