/*
 * Callback that does nothing and returns Unit, for places that need a no-argument action.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
