/*
 * Zero-argument function that returns Unit whether index is 0 or anything else.
 */
package app.eldaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedUnitThirdAction implements Function0<Unit> {

    public final int index;

    public IndexedUnitThirdAction(int index) {
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
