/*
 * Sets the checkout view model's selected-card state to a new PaymentStoreResponseState holding
 * only the data state from the resource's GooglePayAuthData. Unlike the error update, it fills in
 * no message, error code or error resource ids.
 */
package app.claims2;

import androidx.compose.runtime.MutableState;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;

import paymentdata.GooglePayAuthData;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.compose.DataStateHolder;

public final class DeliveryFailureUpdate implements Function0 {
    public final Resource $resource;
    public final PaymentCheckoutViewModel viewModel;

    public DeliveryFailureUpdate(Resource resource, PaymentCheckoutViewModel paymentCheckoutViewModel) {
        this.viewModel = paymentCheckoutViewModel;
        this.$resource = resource;
    }

    @Override
    public final Object invoke() {
        DataStateHolder paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
        // Casting to GooglePayAuthData means a resource that carries PaymentStoreData instead
        // throws a ClassCastException here.
        paymentStoreResponseState.setDataState(((GooglePayAuthData) this.$resource.getData()).getDataState());
        MutableState mutableState2 = this.viewModel.selectedCardState;
        this.viewModel.selectedCardSnapshot.getValue();
        mutableState2.setValue(new ResourceState<>(paymentStoreResponseState));
        return Unit.INSTANCE;
    }
}
