/*
 * Wraps a Function0 so that invoking it runs the callback and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackWrapper implements Function0 {
    public final Function0 callback;
    public final int mode;

    public UnitCallbackWrapper(int mode, Function0 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so every mode value gives the same result.
        switch (this.mode) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
