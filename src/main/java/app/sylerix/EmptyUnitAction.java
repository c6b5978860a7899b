/*
 * Does nothing for every kind: both the 0 case and the default return Unit with no side effects,
 * so the kind passed in never changes behaviour.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    private final int kind;

    public EmptyUnitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
