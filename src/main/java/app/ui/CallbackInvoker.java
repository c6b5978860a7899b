/*
 * Calls a stored callback whose arity depends on kind, and always returns Unit.
 */
package app.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Function callback;

    public CallbackInvoker(Function function, int i) {
        this.kind = i;
        this.callback = function;
    }

    public final Object invoke() {
        // Kind 0 casts to Function0 and calls it with no argument. Any other kind casts to
        // Function1 and passes Boolean.FALSE, so a mismatched callback fails with
        // ClassCastException at this point.
        switch (this.kind) {
            case 0:
                ((Function0) this.callback).invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.callback).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
