/*
 * Returns Unit on both branches, so the stored kind has no effect.
 */
package app.membership3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambdaD implements Function0 {
    public final int kind;

    public UnitLambdaD(int kind) {
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
