/*
 * Accepts a Boolean and does nothing with it, returning Kotlin's Unit.
 */
package app.label.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanConsumer implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        ((Boolean) arg).getClass();
        return Unit.INSTANCE;
    }
}
