/*
 * Zero-argument function whose invoke returns Unit for every index, so the stored index does not
 * change the result.
 */
package app.eldaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedUnitAction implements Function0 {

    public final int index;

    public IndexedUnitAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
