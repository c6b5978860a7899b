/*
 * Wraps another no-argument action and runs it once per invoke, returning Unit. Both variant
 * branches do the same thing, so variant does not change the behaviour.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepeatedInvokeThunk implements Function0 {
    public final int variant;
    public final Function0 action;

    public RepeatedInvokeThunk(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
