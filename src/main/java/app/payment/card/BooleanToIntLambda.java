/*
 * Turns a boolean callback into an int one: whatever the checked value, invoke reports the fixed
 * value given at construction.
 */
package app.payment.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanToIntLambda implements Function1 {
    public final Function1 callback;
    public final int value;

    public BooleanToIntLambda(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        // Example: built with 3, both true and false end up as callback(3).
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
