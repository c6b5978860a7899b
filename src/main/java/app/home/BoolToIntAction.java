/*
 * Adapts a Boolean callback to an Int one. Whatever Boolean arrives is cast and discarded, and the
 * fixed value given at construction is passed to callback instead.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoolToIntAction implements Function1 {
    public final Function1 callback;
    public final int value;

    public BoolToIntAction(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        Integer num = this.value;
        this.callback.invoke(num);
        return Unit.INSTANCE;
    }
}
