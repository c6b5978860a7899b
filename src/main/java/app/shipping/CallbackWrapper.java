/*
 * Wraps a no-argument callback so that invoking the wrapper runs it, discards its result and
 * returns Unit.
 */
package app.shipping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackWrapper implements Function0 {
    public final Function0 callback;

    public CallbackWrapper(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
