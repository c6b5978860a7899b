/*
 * Returns Unit for every kind: all branches are the same, so invoking it has no effect beyond
 * yielding Unit.
 */
package app.membership3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0 {
    public final int kind;

    public UnitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
