/*
 * Action with no effect: for mode 0 and for every other mode, invoke simply returns Unit, touching
 * no state and calling nothing.
 */
package app.ship.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public final int mode;

    public NoOpAction(int value) {
        this.mode = value;
    }

    @Override
    public final Object invoke() {
        var mode = this.mode;
        var lambdaArg = Unit.INSTANCE;
        switch (mode) {
            case 0:
                return lambdaArg;
            default:
                return lambdaArg;
        }
    }
}
