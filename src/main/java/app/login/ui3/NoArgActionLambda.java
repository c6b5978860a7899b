/*
 * Wraps another no-argument function; invoking it runs that action, drops its result and returns
 * Unit instead.
 */
package app.login.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoArgActionLambda implements Function0 {
    public final Function0 action;

    public NoArgActionLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
