/*
 * Forwards invoke to the wrapped Function0, drops whatever it returns, and always returns Unit to
 * the caller.
 */
package claims.details.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final Function0 action;

    public DelegatingAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
