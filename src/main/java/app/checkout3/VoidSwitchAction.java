/*
 * Zero-argument action holding an index. Invoke switches on it, yet index 0 and every other index
 * alike return Unit with no effect.
 */
package app.checkout3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoidSwitchAction implements Function0 {
    public final int index;

    public VoidSwitchAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
