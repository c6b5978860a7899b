/*
 * Adapts a no-argument callback to a one-argument Boolean listener. The argument is cast and
 * unboxed, so null or a non-Boolean value throws before the callback runs.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackWrapper implements Function1 {
    public final Function0 callback;

    public BooleanCallbackWrapper(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
