/*
 * Returns Unit and does nothing else. Both switch branches are the same, so the i given to the
 * constructor never affects the result.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {

    public final int i;


    public NoOpAction(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
