/*
 * A no-argument action that does nothing. invoke returns Unit.INSTANCE for every kind, so the
 * stored kind never changes the result.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantUnitAction implements Function0 {
    public final int kind;

    public ConstantUnitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            default: return Unit.INSTANCE;
        }
    }
}
