/*
 * A no-argument function that returns Unit for every kind value, so invoking it has no effect;
 * both switch branches give the same result.
 */
package address.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultUnitFunction implements Function0 {
    public final int kind;

    public DefaultUnitFunction(int i) {
        this.kind = i;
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
