/*
 * Callback with no effect. Kinds 0 to 2 and every other value return Unit alike, so the stored
 * kind never changes the result.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionLambda2 implements Function0 {
    public final int kind;

    public EmptyActionLambda2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
