/*
 * A no-argument callback that returns Unit for every kind without doing anything, so it can fill a
 * callback slot that needs no action.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda2 implements Function0 {
    public final int kind;

    public NoOpLambda2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
