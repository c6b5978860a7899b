/*
 * No-argument callback chosen by kind. Kind 0 runs the secondary reschedule-payment action on a
 * view model target, and any other kind forwards to a target that is itself a Function0.
 */
package app.actions3;

import app.dallenor.reschedule2.ReschedulePaymentViewModel;
import app.reschedule.ReschedulePaymentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReschedulePaymentActions.onSecondaryAction((ReschedulePaymentViewModel) this.target);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                // The wrapped callback's own result is dropped, so both branches hand back Unit.
                return Unit.INSTANCE;
        }
    }
}
