/*
 * Index-selected zero-argument action. Index 0, index 1 and any other value all return Unit with
 * no side effect. The index is set once in the constructor.
 */
package app.checkout3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchUnitAction implements Function0 {
    public final int index;

    public SwitchUnitAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
