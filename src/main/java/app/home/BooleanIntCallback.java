/*
 * Adapts a callback that takes an int into one that takes a Boolean: the Boolean is unboxed and
 * then dropped, and the stored value is passed on instead.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIntCallback implements Function1 {
    public final Function1 callback;
    public final int value;

    public BooleanIntCallback(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    /**
     * A null argument fails at the unboxing with a NullPointerException, and a non-Boolean fails
     * with a ClassCastException. Otherwise callback always gets the boxed stored value, for
     * example 3, whether the flag is true or false.
     */
    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        Integer code = Integer.valueOf(value);
        callback.invoke(code);
        return Unit.INSTANCE;
    }
}
