/*
 * Callback that does nothing and returns Unit. It serves where a Function0 with no effect is
 * required.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyFunction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
