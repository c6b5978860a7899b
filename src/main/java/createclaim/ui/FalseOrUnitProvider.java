package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import F0.y1_2;

/**
 * When the int is 0, it creates a new false state. Any other value returns Unit instead.
 */
public final class FalseOrUnitProvider implements Function0 {
    public final int switchingField;

    public FalseOrUnitProvider(int i) {
        this.switchingField = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                return y1_2.g(Boolean.FALSE);
            default:
                return Unit.INSTANCE;
        }
    }
}
