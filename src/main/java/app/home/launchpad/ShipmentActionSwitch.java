/*
 * Runs one of three no-argument actions chosen by kind over two untyped captured values. Kind 0
 * passes one shipment's tracking number and nickname to a two-argument callback. Kind 1 turns a
 * Google Pay resource into a config state carrying message, data state and error code, and
 * publishes it in the checkout view model. Any other kind publishes account maintenance data state
 * in the store locator view model.
 */
package app.home.launchpad;

import androidx.compose.runtime.MutableState;

import app.garbetor.AccountMaintenanceState;
import app.melronix.viewmodel.StoreLocatorViewModel;
import app.checkout3.ResourceState;
import app.claims2.PaymentCheckoutViewModel;
import app.payment.gpay.GooglePayConfigState;
import app.payment.gpay.GooglePayLoadingState;
import app.support.ErrorMessageTables;
import melronix.AccountMaintenanceHolder;
import selrirel.async.StateHolder;

import com.galberio.mobile.android.tracking.home.model.ToMeShipments;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.screen.compose.DataStateHolder;

public final class ShipmentActionSwitch implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShipmentActionSwitch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.first;
                ToMeShipments toMeShipments = (ToMeShipments) this.second;
                function2.invoke(toMeShipments.getTrackingNumber(), toMeShipments.getNickname());
                return Unit.INSTANCE;
            case 1:
                PaymentCheckoutViewModel paymentCheckoutViewModel = (PaymentCheckoutViewModel) this.first;
                Resource resource = (Resource) this.second;
                DataStateHolder googlePayConfigState = new GooglePayConfigState(null, 7);
                // getData() is read and cast twice, for the message and for the data state; null
                // data or a different type throws before the view model is touched.
                googlePayConfigState.message = ((GooglePayLoadingState) resource.getData()).getMessage();
                googlePayConfigState.updateDataState(((GooglePayLoadingState) resource.getData()).getDataState());
                // The resource's error code is copied unchanged onto the config state.
                googlePayConfigState.errorCode = resource.getErrorCode();
                ErrorMessageTables.findPickupErrorResId(resource.getErrorCode());
                ErrorMessageTables.findShipmentErrorResId(resource.getErrorCode());
                // The current snapshot value is dereferenced, then the MutableState is replaced by
                // a new ResourceState, so observers see a single assignment made only after every
                // field of the config state is filled.
                MutableState mutableState2 = paymentCheckoutViewModel.paymentOptionsState;
                ((ResourceState) paymentCheckoutViewModel.paymentOptionsSnapshot.getValue()).getClass();
                mutableState2.setValue(new ResourceState(googlePayConfigState));
                return Unit.INSTANCE;
            default:
                Resource resource2 = (Resource) this.first;
                StoreLocatorViewModel storeLocatorViewModel = (StoreLocatorViewModel) this.second;
                DataStateHolder accountMaintenanceState = new AccountMaintenanceState(null);
                // Only the data state is copied here; no message or error code is carried into the
                // account maintenance state.
                accountMaintenanceState.updateDataState(((AccountMaintenanceHolder) resource2.getData()).getDataState());
                MutableState mutableState22 = storeLocatorViewModel.savedLocationsState;
                ((StateHolder) storeLocatorViewModel.savedLocationsFlow.getValue()).getClass();
                mutableState22.setValue(new StateHolder(accountMaintenanceState));
                return Unit.INSTANCE;
        }
    }
}
