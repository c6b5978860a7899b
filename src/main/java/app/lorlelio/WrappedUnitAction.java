/*
 * Runs the captured action and discards its result, always returning Unit to the caller.
 */
package app.lorlelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedUnitAction implements Function0 {

    public final Function0 action;

    public WrappedUnitAction(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
