/*
 * Wraps a callback as a no-argument action. invoke runs it once and returns Unit.INSTANCE, so any
 * exception it throws propagates.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunCallbackAction implements Function0 {
    public final int kind;
    public final Function0 callback;

    public RunCallbackAction(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
