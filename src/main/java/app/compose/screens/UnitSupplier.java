/*
 * Both kinds return Unit.INSTANCE, so the kind passed to the constructor has no effect on the
 * result.
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {

    public final int kind;

    public UnitSupplier(int i) {
        this.kind = i;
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
