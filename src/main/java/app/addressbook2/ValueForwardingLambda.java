/*
 * Adapts a one-argument Boolean callback into a call that forwards a fixed int captured at
 * construction.
 */
package app.addressbook2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueForwardingLambda implements Function1 {
    public final Function1 callback;
    public final int value;

    public ValueForwardingLambda(int i, Function1 function1) {
        this.callback = function1;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        Integer valueOf = Integer.valueOf(this.value);
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
