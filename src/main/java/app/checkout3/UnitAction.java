/*
 * Zero-argument callback whose invoke does nothing and returns Unit every time.
 */
package app.checkout3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    public UnitAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
