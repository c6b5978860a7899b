/*
 * Implements Function0 so that invoke returns Kotlin's Unit singleton. The selector is fixed at
 * construction and picks a switch branch, but case 0 and the default branch both return Unit.
 */
package app.address2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BranchAction implements Function0 {
    public final int selector;

    public BranchAction(int selector) {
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
