/*
 * Publishes a successful payment store result into the checkout view model's selected-card state.
 * A fresh PaymentStoreResponseState receives the resource's response, when there is one, and its
 * data state, then replaces the state wrapped in a ResourceState.
 */
package app.claims2;

import androidx.compose.runtime.MutableState;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;

import paymentdata.PaymentStoreData;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeliverySuccessUpdate implements Function0 {
    public final Resource $resource;
    public final PaymentCheckoutViewModel viewModel;

    public DeliverySuccessUpdate(Resource resource, PaymentCheckoutViewModel paymentCheckoutViewModel) {
        this.viewModel = paymentCheckoutViewModel;
        this.$resource = resource;
    }

    @Override
    public final Object invoke() {
        PaymentStoreResponseState paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
        // The resource data is cast to PaymentStoreData; a different payload type throws a
        // ClassCastException.
        // A success without a response keeps the empty one the state starts with.
        if (((PaymentStoreData) this.$resource.getData()).response != null) {
            paymentStoreResponseState.setPaymentStoreResponse(((PaymentStoreData) this.$resource.getData()).response);
        }
        // The data state is copied whether or not a response was present, so the new state always
        // carries the outcome.
        paymentStoreResponseState.setDataState(((PaymentStoreData) this.$resource.getData()).getDataState());
        MutableState mutableState2 = this.viewModel.selectedCardState;
        this.viewModel.selectedCardSnapshot.getValue();
        // Writing the mutable state replaces any earlier result entirely rather than merging into
        // it.
        mutableState2.setValue(new ResourceState<>(paymentStoreResponseState));
        return Unit.INSTANCE;
    }
}
