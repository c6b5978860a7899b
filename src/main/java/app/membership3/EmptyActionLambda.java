/*
 * Returns Unit for every index, since index 0 and the default branch do the same, so the value
 * given to the constructor has no effect.
 */
package app.membership3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionLambda implements Function0 {
    public final int switching_field;

    public EmptyActionLambda(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
