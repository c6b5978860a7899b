/*
 * Exposes a stored target as a no-argument callback. Kind 0 runs the target as a Function0 and
 * returns Unit, and any other kind returns the value held in a ValueHolder.
 */
package Hi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import holder.ValueHolder;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Object target;

    public CallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                // The holder's value is read when the callback runs, not when it is built.
                return ((ValueHolder) target).value;
        }
    }
}
