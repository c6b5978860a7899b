/*
 * Wraps a no-argument callback, calls it on each invoke and returns Unit. Both branches of the
 * stored number make the same call, so its value does not change the behaviour.
 */
package app.changedelivery2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingCallback implements Function0 {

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

    public DelegatingCallback(int switchField, Function0 function) {
        this.switching_field = switchField;
        this.callback = function;
    }
}
