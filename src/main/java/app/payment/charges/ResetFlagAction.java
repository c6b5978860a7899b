/*
 * Action whose target type depends on kind: kinds 0 and 1 both set a boolean MutableState to
 * false, and any other kind invokes the target as a Function0.
 */
package app.payment.charges;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetFlagAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return unit;
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return unit;
            default:
                ((Function0) this.target).invoke();
                return unit;
        }
    }
}
