/*
 * Function0 that calls the wrapped Function0 and always returns Unit, discarding whatever the
 * wrapped call returns.
 */
package app.ui.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction3 implements Function0 {
    public final Function0 arg1;

    public InvokeAction3(Function0 function0) {
        this.arg1 = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.arg1.invoke();
        return Unit.INSTANCE;
    }
}
