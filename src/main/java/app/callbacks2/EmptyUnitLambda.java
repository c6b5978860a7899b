/*
 * Supplies a no-argument callback that does nothing and returns Unit; both switch branches are
 * identical, so the kind value never changes the result.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambda implements Function0 {
    public final int kind;

    public EmptyUnitLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
