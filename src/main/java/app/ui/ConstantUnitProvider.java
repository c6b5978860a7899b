/*
 * Returns Unit for every kind value, because case 0 and default share a single branch; kind is
 * stored but changes nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantUnitProvider implements Function0 {
    public final int kind;

    public ConstantUnitProvider(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
            default:
                return Unit.INSTANCE;
        }
    }
}
