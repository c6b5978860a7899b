/*
 * Returns Unit.INSTANCE with no other effect. Kinds 0 and 1 and every other value take branches
 * with the same result, so kind never changes behavior.
 */
package app.ui.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitAction implements Function0 {

    public final int kind;

    public NoOpUnitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
