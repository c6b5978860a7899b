/*
 * Action that invokes one captured callback and returns Unit; kind 0 and every other kind take
 * separate branches that make the identical call.
 */
package app.payment.charges;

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
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return unit;
            default:
                this.callback.invoke();
                return unit;
        }
    }
}
