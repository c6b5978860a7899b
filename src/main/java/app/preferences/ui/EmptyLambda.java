/*
 * Does nothing when invoked: every variant returns Unit.INSTANCE with no side effects, so it can
 * stand wherever a no-op Function0 callback is needed.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {
    public final int variant;

    public EmptyLambda(int n10) {
        this.variant = n10;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
