/*
 * Zero-argument action that runs one captured callback and returns Unit; the kind value picks a
 * switch branch, but every branch, including the default for unknown kinds, makes the same single
 * call.
 */
package app.payment.charges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunAction implements Function0 {
    public final int kind;
    public final Function0 callback;

    public CallbackRunAction(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Unit is returned after the callback to satisfy the Function0 contract, so the callback's
        // own result is discarded.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return unit;
            case 1:
                this.callback.invoke();
                return unit;
            case 2:
                this.callback.invoke();
                return unit;
            default:
                this.callback.invoke();
                return unit;
        }
    }
}
