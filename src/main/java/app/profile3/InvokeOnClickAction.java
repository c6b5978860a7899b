/*
 * Calls the stored action and returns Unit; kind is kept but does not change the outcome.
 */
package app.profile3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeOnClickAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public InvokeOnClickAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work: 0 and any other value each invoke action exactly once.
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
