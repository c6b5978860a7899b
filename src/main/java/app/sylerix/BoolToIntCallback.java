/*
 * Adapts a Boolean callback into one that reports a fixed int: whatever Boolean arrives, the
 * wrapped callback receives the construction-time int, boxed, so 4 is passed for both true and
 * false.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoolToIntCallback implements Function1 {
    private final Function1 callback;
    private final int intValue;

    public BoolToIntCallback(int intValue, Function1 callback) {
        this.callback = callback;
        this.intValue = intValue;
    }

    @Override
    public Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        int mappedValue = this.intValue;
        Integer boxed = mappedValue;
        this.callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}
