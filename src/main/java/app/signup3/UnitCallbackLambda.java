/*
 * Callback tagged with an int kind. Both switch branches return Unit, so every kind gives the same
 * result and has no side effect.
 */
package app.signup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackLambda implements Function0 {
    public final int kind;

    public UnitCallbackLambda(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
