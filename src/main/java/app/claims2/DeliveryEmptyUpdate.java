/*
 * Replaces the checkout view model's selected-card state with a new PaymentStoreResponseState.
 * That state carries only the data state taken from the resource's PaymentStoreData, wrapped in a
 * ResourceState.
 */
package app.claims2;

import androidx.compose.runtime.MutableState;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;

import paymentdata.PaymentStoreData;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.compose.DataStateHolder;

public final class DeliveryEmptyUpdate implements Function0 {
    public final Resource $resource;
    public final PaymentCheckoutViewModel viewModel;

    public DeliveryEmptyUpdate(Resource resource, PaymentCheckoutViewModel paymentCheckoutViewModel) {
        this.viewModel = paymentCheckoutViewModel;
        this.$resource = resource;
    }

    @Override
    public final Object invoke() {
        // Only the data state is filled in. Unlike the success update, no store response is
        // copied, so the new state keeps whatever its constructor starts it with.
        DataStateHolder paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
        paymentStoreResponseState.setDataState(((PaymentStoreData) this.$resource.getData()).getDataState());
        MutableState mutableState2 = this.viewModel.selectedCardState;
        this.viewModel.selectedCardSnapshot.getValue();
        mutableState2.setValue(new ResourceState<>(paymentStoreResponseState));
        return Unit.INSTANCE;
    }
}
