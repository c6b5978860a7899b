/*
 * A no-argument callback that has no effect and returns Unit.
 */
package app.accesspoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0 {
    public final int kind;

    public UnitLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0, kind 1 and any other value all reach a branch that returns Unit.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
