/*
 * Chooses by kind between showing a snackbar and clearing a reschedule error, casting one untyped
 * target differently for each kind.
 */
package app.compose.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.function.noop.TaldaRelUserEvents;

import app.tracking.dco.TrackingDetailsViewModel;

public final class ErrorDismissAction implements Function0 {
    public final int kind;
    public final Object target;

    public ErrorDismissAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ((TaldaRelUserEvents) this.target).showSnackbar.invoke(2131822713, "");
                    return Unit.INSTANCE;
                }
            default:
                ((TrackingDetailsViewModel) this.target).showRescheduleError.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
