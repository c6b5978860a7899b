/*
 * Always returns Unit. switchingField is kept, but neither branch gives a different result for any
 * value.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitConstantLambda implements Function0 {
    public final int switchingField;

    public UnitConstantLambda(int i) {
        this.switchingField = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                // Case 0 and the default case both return Unit.INSTANCE.
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
