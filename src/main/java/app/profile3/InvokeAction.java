/*
 * Wraps a Function0. Each invoke calls the wrapped action once and returns Unit, whatever the
 * action itself returned.
 */
package app.profile3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 action;

    public InvokeAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
