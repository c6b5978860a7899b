/*
 * Zero-argument action that calls the wrapped callback, then returns Unit itself and discards
 * whatever the callback returned.
 */
package app.ship.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegateAction implements Function0 {

    public final Function0<Unit> callback;

    public InvokeDelegateAction(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
