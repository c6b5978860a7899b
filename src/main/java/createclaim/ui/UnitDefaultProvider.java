/*
 * Always returns Unit. Both branches of the switch give the same result, so switchingField does
 * not change the outcome.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitDefaultProvider implements Function0 {
    public final int switchingField;

    public UnitDefaultProvider(int i) {
        this.switchingField = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                // Every switchingField value ends in Unit.INSTANCE.
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
