/*
 * Returns Unit for any arity value. Both switch branches do the same thing, so the stored arity
 * never changes the result.
 */
package app.ui.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Empty callback; every kind just returns Unit.
public final class NoOpAction implements Function0 {
    public final int arity;

    public NoOpAction(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke() {
        switch (arity) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
