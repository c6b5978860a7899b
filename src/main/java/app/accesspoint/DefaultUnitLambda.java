/*
 * A no-argument callback that has no effect and returns Unit.
 */
package app.accesspoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultUnitLambda implements Function0 {
    public final int kind;

    public DefaultUnitLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind only picks a branch: 0, 1 and any other value all return the same Unit.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
