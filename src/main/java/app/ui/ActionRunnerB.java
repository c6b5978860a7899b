/*
 * Runs the stored callback and answers Unit. The switch on kind sends 0 and every other value to
 * the same branch, so kind never changes the outcome.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnerB implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunnerB(int i, Function0 function0) {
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
