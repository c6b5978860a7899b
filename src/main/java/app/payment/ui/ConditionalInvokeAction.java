/*
 * Runs the wrapped action only when actionType is 6 and otherwise does nothing. Either way it
 * returns Unit.
 */
package app.payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {
    public final int actionType;
    public final Function0 action;

    public ConditionalInvokeAction(int actionType, Function0 action) {
        this.actionType = actionType;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, actionType 5 skips the action entirely, while 6 calls it once per invoke.
        if (this.actionType == 6) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
