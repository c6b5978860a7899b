/*
 * One handler class for three actions picked by kind, where the target's expected type depends on
 * the kind. Kind 0 hides the view model's dialog by setting isDialogVisible to false. Kind 1
 * invokes the target as a no-argument function. Any other kind calls it as a one-argument function
 * with false.
 */
package app.tracking.details;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchResetLambda implements Function0{
    public final int kind;
    public final Object target;

    public SwitchResetLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target whose type does not match its kind throws ClassCastException here.
        switch (this.kind) {
            case 0:
                ((TrackingDetailsViewModel) this.target).isDialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
