/*
 * Invoking it does nothing and returns Unit.INSTANCE.
 */
package app.garbetor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
