/*
 * A no-argument function that returns Unit and does nothing else. Both branches of the stored case
 * number return the same value.
 */
package app.changedelivery2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction implements Function0 {

    public final int switching_field;

    @Override
    public final Object invoke() {

        switch (this.switching_field) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }

    }

    public UnitFunction(int switchField) {
        this.switching_field = switchField;
    }
}
