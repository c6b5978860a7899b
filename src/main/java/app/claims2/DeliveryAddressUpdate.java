/*
 * Publishes a payment store result into the checkout view model's selected-card state. Invoke
 * builds a fresh PaymentStoreResponseState, copies the response and data state from the resource's
 * GooglePayAuthData, wraps it in a ResourceState and sets it as the new value.
 */
package app.claims2;

import androidx.compose.runtime.MutableState;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;

import paymentdata.GooglePayAuthData;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeliveryAddressUpdate implements Function0 {
    public final Resource $resource;
    public final PaymentCheckoutViewModel viewModel;

    public DeliveryAddressUpdate(Resource resource, PaymentCheckoutViewModel paymentCheckoutViewModel) {
        this.viewModel = paymentCheckoutViewModel;
        this.$resource = resource;
    }

    @Override
    public final Object invoke() {
        PaymentStoreResponseState paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
        // Both reads cast the resource data to GooglePayAuthData, so a different payload type
        // throws a ClassCastException before the selected-card state changes.
        paymentStoreResponseState.setPaymentStoreResponse(((GooglePayAuthData) this.$resource.getData()).getPaymentStoreResponse());
        paymentStoreResponseState.setDataState(((GooglePayAuthData) this.$resource.getData()).getDataState());
        MutableState mutableState2 = this.viewModel.selectedCardState;
        this.viewModel.selectedCardSnapshot.getValue();
        mutableState2.setValue(new ResourceState<>(paymentStoreResponseState));
        return Unit.INSTANCE;
    }
}
