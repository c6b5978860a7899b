/*
 * Publishes an error outcome to the checkout view model's selected-card state. From the resource's
 * GooglePayAuthData it copies the message and data state and records the resource's error code. It
 * resolves that code into pickup and shipment error resource ids, then sets the result wrapped in
 * a ResourceState.
 */
package app.claims2;

import androidx.compose.runtime.MutableState;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;

import paymentdata.GooglePayAuthData;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.ErrorMessageTables;

public final class DeliveryErrorUpdate implements Function0 {
    public final Resource $resource;
    public final PaymentCheckoutViewModel viewModel;

    public DeliveryErrorUpdate(Resource resource, PaymentCheckoutViewModel paymentCheckoutViewModel) {
        this.viewModel = paymentCheckoutViewModel;
        this.$resource = resource;
    }

    @Override
    public final Object invoke() {
        PaymentStoreResponseState paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
        paymentStoreResponseState.message = ((GooglePayAuthData) this.$resource.getData()).getMessage();
        paymentStoreResponseState.setDataState(((GooglePayAuthData) this.$resource.getData()).getDataState());
        // The error code comes from the Resource itself, not from its GooglePayAuthData payload.
        paymentStoreResponseState.errorCode = this.$resource.getErrorCode();
        // The same error code is looked up in two separate tables, giving a pickup id and a
        // shipment id; ErrorMessageTables decides what an unknown code maps to.
        paymentStoreResponseState.pickupErrorResId = ErrorMessageTables.findPickupErrorResId(this.$resource.getErrorCode());
        paymentStoreResponseState.shipmentErrorResId = ErrorMessageTables.findShipmentErrorResId(this.$resource.getErrorCode());
        MutableState mutableState2 = this.viewModel.selectedCardState;
        this.viewModel.selectedCardSnapshot.getValue();
        mutableState2.setValue(new ResourceState<>(paymentStoreResponseState));
        return Unit.INSTANCE;
    }
}
