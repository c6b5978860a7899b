/*
 * Holds no state and returns Unit on every call, doing nothing else.
 */
package address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op callback.
public final class EmptyUnitAction implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
