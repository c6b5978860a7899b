/*
 * Performs one of three actions on an untyped target, selected by mode. It can run a callback and
 * report false, dismiss a notification dialog with false, or replace a delivery view model's
 * remove-hold state with a new holder.
 */
package app.ui;

import app.core.RemoveDalleNorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import selrirel.async.StateHolder;

public final class TargetInvokeWrapper implements Function0 {
    public final Object target;
    public final int mode;

    public TargetInvokeWrapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ((Function0) this.target).invoke();
                // Returns Boolean false, not Unit, after the callback completes.
                return Boolean.valueOf(false);
            }
            case 1: {
                ((app.additionaloptions.ShippingNotificationState) this.target).getOnDialogDismiss().invoke(Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            default: {
                app.delivery3.DeliveryLocationViewModel winnerReq = (app.delivery3.DeliveryLocationViewModel) this.target;
                // A fresh RemoveDalleNorState is wrapped in a new StateHolder and written to
                // getRemoveHoldState. This happens only after the current value from
                // getRemoveHoldValue has been confirmed non-null.
                RemoveDalleNorState holdState = new RemoveDalleNorState();
                // Fails fast when no current hold state is present.
                ((StateHolder) winnerReq.getRemoveHoldValue().getValue()).getClass();
                winnerReq.getRemoveHoldState().setValue(new StateHolder<>(holdState));
                return Unit.INSTANCE;
            }
        }
    }
}
