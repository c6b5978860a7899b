/*
 * Runs a wrapped Function0 and returns Unit in place of the action's own result.
 */
package app.identity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegateAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelegateAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so every kind value gives the same behaviour.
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
