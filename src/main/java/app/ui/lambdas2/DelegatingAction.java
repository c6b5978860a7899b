/*
 * Runs the wrapped action and returns Unit, dropping whatever the action returned. An exception
 * from the action propagates unchanged.
 */
package app.ui.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {

    public final Function0 action;

    public DelegatingAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
