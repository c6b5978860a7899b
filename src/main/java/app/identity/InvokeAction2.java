/*
 * Calls the wrapped Function0 and returns Unit, so any value the action returns is discarded.
 */
package app.identity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction2 implements Function0 {
    public final Function0 action;

    public InvokeAction2(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
