/*
 * Wraps a stored zero-argument callback: invoking this object calls it, drops its result and
 * returns Unit.
 */
package app.lorlelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final Function0 $onCountryTap;

    public CallbackInvoker(Function0 function0) {
        this.$onCountryTap = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onCountryTap.invoke();
        return Unit.INSTANCE;
    }
}
