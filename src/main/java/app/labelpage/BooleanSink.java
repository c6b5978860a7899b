/*
 * Callback that accepts a Boolean and discards it; a null argument throws NullPointerException on
 * unboxing.
 */
package app.labelpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSink implements Function1<Boolean, Unit> {

    @Override
    public final Unit invoke(Boolean bool) {
        bool.booleanValue();
        return Unit.INSTANCE;
    }
}
