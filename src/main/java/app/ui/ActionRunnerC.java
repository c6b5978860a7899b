/*
 * Runs the stored callback and returns Unit. Case 0 and default share one branch, so any kind
 * value gives the same behaviour.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnerC implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunnerC(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
