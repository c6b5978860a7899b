/*
 * Does nothing and returns Unit. Every kind value, including unexpected ones, takes a branch that
 * returns the same Unit.INSTANCE.
 */
package app.ui.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {

    public final int kind;

    public EmptyUnitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
