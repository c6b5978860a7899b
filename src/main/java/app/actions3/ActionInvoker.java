/*
 * Wraps a stored target as a no-argument Kotlin callback whose work is chosen by kind. Kind 0 runs
 * the primary reschedule-payment action on a view model and returns Unit. Every other kind returns
 * a newly built object instead of Unit.
 */
package app.actions3;

import app.dallenor.reschedule2.ReschedulePaymentViewModel;
import app.reschedule.ReschedulePaymentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ActionInvoker(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The caller must pair each kind with a target of the matching type; a mismatch makes the
        // cast below throw ClassCastException.
        switch (kind) {
            case 0:
                ReschedulePaymentActions.onPrimaryAction((ReschedulePaymentViewModel) this.target);
                return Unit.INSTANCE;
            default:
                com.swmansion.rnscreens.d_2 screen = (com.swmansion.rnscreens.d_2) this.target;
                return new fd.e_2(screen.d().getReactContext(), screen.d());
        }
    }
}
