/*
 * Returns Unit.INSTANCE when invoked, whatever value kind holds.
 */
package selrirel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction implements Function0 {
    public final int kind;

    public UnitFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches return Unit.INSTANCE, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
