/*
 * Wraps a no-argument callback and calls it once per invoke, returning Unit rather than the
 * callback's result. Both branches of the stored case number make the same call.
 */
package app.changedelivery2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedCallback implements Function0 {

    public final int switching_field;
    public final Function0 callback;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                callback.invoke();
                break;
            default:
                callback.invoke();
                break;
        }

        return Unit.INSTANCE;
    }

    public WrappedCallback(int switchField, Function0 callback) {
        this.switching_field = switchField;
        this.callback = callback;
    }
}
