/*
 * Callback that does nothing and returns Unit whatever kind it was built with. Both switch paths
 * end the same way.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction3 implements Function0 {
    public final int kind;

    public EmptyAction3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return Unit.INSTANCE;
    }
}
