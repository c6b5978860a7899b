/*
 * Wraps another zero-argument action. Invoke calls it once and returns Unit, taking the same path
 * for mode 0 and for every other mode, so mode does not change the outcome.
 */
package app.payment.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final Function0 action;
    public final int mode;

    public DelegatingAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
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
