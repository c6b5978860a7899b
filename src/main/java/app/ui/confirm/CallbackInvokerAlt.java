/*
 * Forwards each invoke to the stored onConfirm callback and replaces its result with Unit. A throw
 * from the callback passes straight through.
 */
package app.ui.confirm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvokerAlt implements Function0 {
    public final Function0 onConfirm;

    public CallbackInvokerAlt(Function0 function0) {
        this.onConfirm = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
