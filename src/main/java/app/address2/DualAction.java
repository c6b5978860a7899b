/*
 * Implements Function0, and invoke returns Unit.INSTANCE whichever selector the object was built
 * with. Cases 0, 1 and the default branch all give the same value and do nothing else.
 */
package app.address2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualAction implements Function0 {
    public final int selector;

    public DualAction(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                return unit;
            case 1:
                return unit;
            default:
                return unit;
        }
    }
}
