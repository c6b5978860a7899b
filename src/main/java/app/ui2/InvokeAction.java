/*
 * Wraps a Function0 and runs it on invoke(); the kind value does not change what happens.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    // Picks the action run by invoke()
    public final int kind;
    public final Function0 action;

    public InvokeAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches call the wrapped action in the same way, so any kind, such as 0 or 7,
        // gives the same result. A null action throws.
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
