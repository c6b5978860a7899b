package app.payment.charges;

import F0.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 creates a new state holding false on every call; any other kind returns Unit.
 */
public final class DefaultValueAction implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return y1_2.g(Boolean.FALSE);
            default:
                return Unit.INSTANCE;
        }
    }

    public DefaultValueAction(int kind) {
        this.kind = kind;
    }
}
