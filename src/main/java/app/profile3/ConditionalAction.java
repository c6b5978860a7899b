/*
 * Wraps a no-argument action and runs it once on each invoke call, returning Unit.
 */
package app.profile3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final Function0 action;
    public final int mode;

    public ConditionalAction(int i, Function0 action) {
        this.mode = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Case 0 and default both invoke the action once, so every mode value, for example 0 or 5,
        // gives the same result.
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
