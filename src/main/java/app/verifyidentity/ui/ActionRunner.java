/*
 * Runs the wrapped Function0 once and returns Unit, discarding whatever that action returned.
 */
package app.verifyidentity.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches call the same action once, so kind does not change the outcome. The
        // action's own return value is never passed on.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
