/*
 * Reset action chosen by kind, on a target of matching type. Kind 0 clears a shipping
 * notification's recipient email by sending "" to its change callback. Any other kind replaces a
 * DeliveryLocationViewModel's location details state with a new StateHolder around a
 * SaveObbeDorState built from null.
 */
package app.shipping;

import app.additionaloptions.ShippingNotificationState;
import selrirel.async.StateHolder;
import androidx.compose.runtime.MutableState;
import app.core.SaveObbeDorState;
import app.delivery3.DeliveryLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetLambda implements Function0 {
    public final int kind;
    public final Object target;

    public StateResetLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
            ((ShippingNotificationState) target).getOnRecipientEmailChange().invoke("");
            return Unit.INSTANCE;
            }
            default: {
            SaveObbeDorState saveObbeDorState = new SaveObbeDorState(null);
            // Before the replacement, the current location details value is cast to StateHolder
            // and null-checked through getClass. A null or differently typed value therefore
            // throws instead of being overwritten.
            MutableState locationDetailsState = ((DeliveryLocationViewModel) target).getLocationDetailsState();
            ((StateHolder) ((DeliveryLocationViewModel) target).getLocationDetailsValue().getValue()).getClass();
            locationDetailsState.setValue(new StateHolder<>(saveObbeDorState));
            return Unit.INSTANCE;
            }
        }
    }
}
