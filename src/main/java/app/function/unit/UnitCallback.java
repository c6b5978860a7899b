/*
 * No-argument Kotlin function tagged with an index chosen at construction.
 */
package app.function.unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {
    public final int index;

    public UnitCallback(int index) {
        this.index = index;
    }

    public final Object invoke() {
        // Both branches return Unit with no side effect, so the index never changes the outcome.
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
