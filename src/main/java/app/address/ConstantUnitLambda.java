/*
 * Function0 that performs no action and returns Unit.INSTANCE for every kind value it is built
 * with.
 */
package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantUnitLambda implements Function0 {
    public final int kind;
    public ConstantUnitLambda(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Unit.INSTANCE;
            default: return Unit.INSTANCE;
        }
    }
}
