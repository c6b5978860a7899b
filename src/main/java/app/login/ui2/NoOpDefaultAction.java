/*
 * A callback that only returns Unit. The kind 0 branch and every other kind give the same result.
 */
package app.login.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpDefaultAction implements Function0 {
    public final int kind;

    public NoOpDefaultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The switch on kind changes nothing, because every branch returns Unit.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
