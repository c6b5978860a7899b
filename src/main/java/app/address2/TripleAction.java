/*
 * Implements Function0, and invoke returns Unit.INSTANCE from each of its three branches. Selector
 * 0, selector 1 and any other value give the same result with no side effect.
 */
package app.address2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TripleAction implements Function0 {
    public final int selector;

    public TripleAction(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
