/*
 * Zero-argument wrapper that runs the stored action once and returns Unit.
 */
package app.storelocator.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        // Both branches do the same thing, so kind has no effect on the result. Any exception
        // thrown by the action reaches the caller.
        switch (k) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
