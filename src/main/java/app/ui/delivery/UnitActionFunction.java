package app.ui.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that invokes a contained action and returns Unit.
 */
public final class UnitActionFunction implements Function0 {
    /**
     * Run on every invoke; the return value of the wrapped action is discarded.
     */
    public final Function0 action;

    public UnitActionFunction(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any result of the wrapped action is dropped, so callers always get Unit.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
