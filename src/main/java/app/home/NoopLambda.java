/*
 * Callback with no effect. Both the kind 0 branch and the default return Unit, so the stored kind
 * changes nothing.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopLambda implements Function0 {
    public final int kind;

    public NoopLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
