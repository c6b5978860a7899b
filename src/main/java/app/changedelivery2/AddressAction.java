/*
 * Holds a case number and one captured object, and invoke runs one of four no-argument actions on
 * it. It can fetch an address through a user event's supplier, set a MutableState to true, report
 * a feature as unavailable with false, or call a plain callback. Only case 0 returns a value; the
 * others return Unit.
 */
package app.changedelivery2;

import androidx.compose.runtime.MutableState;

import app.checkout3.DeliveryCallbacks;
import app.deliveraddress.EditDeliverNewAddressUserEvent;

import com.galberio.mobile.android.core.model.AddressDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressAction implements Function0 {

    public final int switching_field;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                EditDeliverNewAddressUserEvent userEvent = (EditDeliverNewAddressUserEvent)target;
                // The supplier's result is cast to AddressDetails, so any other type throws
                // ClassCastException.
                return (AddressDetails)userEvent.onGetAddress.invoke();
            case 1:
                MutableState state = (MutableState)target;
                state.setValue(Boolean.TRUE);
                break;
            case 2:
                DeliveryCallbacks deliveryCallbacks = (DeliveryCallbacks)target;
                deliveryCallbacks.onShowFeatureUnavailable.invoke(Boolean.FALSE);
                break;
            default:
                Function0 callback = (Function0)target;
                callback.invoke();
                break;
        }

        return Unit.INSTANCE;
    }

    public AddressAction(Object function, int switchField) {
        this.switching_field = switchField;
        this.target = function;
    }
}
