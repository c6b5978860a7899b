/*
 * Wraps a no-argument action: invoke runs the action once and returns Unit. The kind field selects
 * a switch branch, but both branches make the same call, so every kind value gives the same
 * result.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public DualActionLambda(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
