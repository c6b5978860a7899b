/*
 * Runs the wrapped callback and returns Unit; kind is stored, but every value, 0 or otherwise,
 * reaches the same call.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction2 implements Function0 {
    public final int kind;
    public final Function0 action;

    public InvokeAction2(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
            default:
                // A null action throws NullPointerException here.
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
