/*
 * Zero-argument action with no effect. Invoke returns Unit and touches no state.
 */
package app.checkout3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleAction implements Function0 {
    public IdleAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
