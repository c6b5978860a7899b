/*
 * Callback with a kind number whose two branches both just return Unit. It does nothing whatever
 * kind is.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction implements Function0 {
    public final int kind;

    public NoOpFunction(int i) {
        this.kind = i;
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
