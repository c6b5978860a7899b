package app.lorlelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import F0.y1_2;

/**
 * Kind 0 supplies a new mutable state that starts as FALSE; any other kind returns Unit.
 */
public final class DefaultBooleanSupplier
        implements Function0 {

    public final int kind;

    public DefaultBooleanSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return y1_2.g(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
