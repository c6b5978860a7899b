/*
 * Implements Function0, and invoke does no work for any selector. Case 0 and every other selector
 * return the same Unit.INSTANCE value.
 */
package app.address2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopAction implements Function0 {
    public final int selector;

    public NoopAction(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                return unit;
            default:
                return unit;
        }
    }
}
