/*
 * Turns a stored boolean into a one-argument listener that ignores its own input and hands the
 * callback the opposite value.
 */
package app.shipping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanInverter implements Function1 {
    public final boolean value;
    public final Function1 callback;

    public BooleanInverter(boolean value, Function1 callback) {
        this.value = value;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p1) {
        // Example: value true sends Boolean.FALSE to the callback, and value false sends
        // Boolean.TRUE.
        if (this.value) {
            Boolean f = Boolean.FALSE;
            this.callback.invoke(f);
        } else {
            Boolean t = Boolean.TRUE;
            this.callback.invoke(t);
        }
        return Unit.INSTANCE;
    }
}
