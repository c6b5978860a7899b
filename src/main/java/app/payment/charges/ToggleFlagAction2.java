/*
 * A two-way Function0 that returns Unit in both branches. Kind 0 sets a MutableState to true. Any
 * other kind runs $flagState as a Function0 and discards its result.
 */
package app.payment.charges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ToggleFlagAction2 implements Function0 {

    public final Object $flagState;
    public final int kind;

    // kind 0: sets the flag state to true; otherwise invokes the wrapped action
    public ToggleFlagAction2(Object flagState, int kind) {
        this.kind = kind;
        $flagState = flagState;
    }

    public Object invoke() {
        switch(this.kind) {
            case 0:
                ((MutableState)$flagState).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((Function0)this.$flagState).invoke();
                return Unit.INSTANCE;
        }
    }
}
