/*
 * Implements Function0, and invoke returns the Unit singleton from each of its three branches.
 * Selector 0, selector 1 and any other value give the same result with no side effect.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TriChoiceAction implements Function0 {
    public final int selector;

    public TriChoiceAction(int selector) {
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
