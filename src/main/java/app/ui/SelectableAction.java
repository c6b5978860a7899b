/*
 * Turns a stored action into a Function0 returning Unit; kind selects case 0, case 1 or the
 * default branch, and each of the three runs the action once with no other effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectableAction implements Function0 {
    public final int kind;

    public final Function0 action;

    public SelectableAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
