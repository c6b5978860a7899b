/*
 * Zero-argument function that returns Unit for every id: the id is stored and switched on, but
 * both branches give the same result.
 */
package app.autorenew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public final int id;

    public UnitSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
