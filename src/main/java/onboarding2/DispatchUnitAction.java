/*
 * Callback parameterised by an int kind, where every kind, including unknown ones, returns Unit
 * with no side effect.
 */
package onboarding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchUnitAction implements Function0 {
    public final int $kind;

    public DispatchUnitAction(int i) {
        this.$kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
