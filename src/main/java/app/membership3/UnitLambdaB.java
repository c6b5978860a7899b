/*
 * Every branch returns Unit, so kind does not change the result and a call does nothing else.
 */
package app.membership3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambdaB implements Function0 {
    public final int kind;

    public UnitLambdaB(int kind) {
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke() {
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
