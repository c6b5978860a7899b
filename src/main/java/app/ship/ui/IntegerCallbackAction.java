/*
 * Zero-argument action that boxes the integer captured at construction and hands it to the
 * captured one-argument callback, so every call reports the same value.
 */
package app.ship.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAction implements Function0 {

    public final Function1<? super Integer, Unit> callback;
    public final int value;

    public IntegerCallbackAction(int value, Function1<? super Integer, Unit> callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
