/*
 * A Function0 that returns Unit.INSTANCE for every mode. Both switch branches do the same thing,
 * so mode has no effect the caller can observe.
 */
package app.profile3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpSwitchAction implements Function0 {

    public final int mode;

    public NoOpSwitchAction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
