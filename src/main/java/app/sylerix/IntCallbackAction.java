/*
 * Binds an int to a one-argument callback so it can run as a no-argument action. invoke boxes the
 * value to Integer and passes it on, then returns Unit.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntCallbackAction(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int result = this.value;
        this.callback.invoke(result);
        return Unit.INSTANCE;
    }
}
