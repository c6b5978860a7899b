package app.screens.actions;

import F0.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 yields a new false state; every other kind yields Unit and creates nothing.
 */
public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return y1_2.g(Boolean.valueOf(false));
            default:
                return Unit.INSTANCE;
        }
    }
}
