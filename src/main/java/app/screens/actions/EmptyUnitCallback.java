/*
 * Returns Unit with no side effects for every kind value, including 0. Kind is stored but changes
 * nothing, so instances work as do-nothing callbacks.
 */
package app.screens.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitCallback implements Function0 {
    public final int kind;

    public EmptyUnitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
