/*
 * Turns a Boolean-taking call into a call with a fixed int: the incoming Boolean is unboxed and
 * dropped, and the stored value goes to callback.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIntForwarder implements Function1 {
    public final Function1 callback;
    public final int value;

    public BooleanIntForwarder(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    /**
     * The argument must be a non-null Boolean, or the unboxing throws. After that, callback
     * receives Integer.valueOf(value), for example 7, for either truth value.
     */
    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        Integer code = Integer.valueOf(value);
        callback.invoke(code);
        return Unit.INSTANCE;
    }
}
