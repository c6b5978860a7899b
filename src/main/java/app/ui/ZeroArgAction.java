/*
 * Adapts a stored zero-argument action to Function0 so it can be passed where a Unit-returning
 * callback is expected; kind chooses between case 0 and the default branch.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZeroArgAction implements Function0 {
    public final int kind;

    public final Function0 action;

    public ZeroArgAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind runs the wrapped action.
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
