/*
 * Wraps a Function0 so that invoking this object runs the wrapped callback once and returns Unit,
 * whatever the callback returned.
 */
package app.ui.confirm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final Function0 onConfirm;

    public CallbackInvoker(Function0 function0) {
        this.onConfirm = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
