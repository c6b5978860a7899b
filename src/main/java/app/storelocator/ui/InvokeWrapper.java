/*
 * Wraps a Function0 and runs it once per invoke, returning Unit rather than the wrapped function's
 * result.
 */
package app.storelocator.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapper implements Function0 {
    public final int switching_field;
    public final Function0 function;

    public InvokeWrapper(int i, Function0 function0) {
        this.switching_field = i;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        // All three branches do the same thing, so any switching_field value, such as 0, 1 or 7,
        // gives the same behavior.
        switch (this.switching_field) {
            case 0:
                this.function.invoke();
                return Unit.INSTANCE;
            case 1:
                this.function.invoke();
                return Unit.INSTANCE;
            default:
                this.function.invoke();
                return Unit.INSTANCE;
        }
    }
}
