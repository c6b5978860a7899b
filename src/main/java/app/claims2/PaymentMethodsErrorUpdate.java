/*
 * Publishes a failed payment-methods load into the checkout view model's eWallet state. A new
 * DeliveryFormState gets the message and data state from the resource's PaymentMethodState, plus
 * the resource's error code, and is set wrapped in a ResourceState.
 */
package app.claims2;

import androidx.compose.runtime.MutableState;

import app.checkout3.DeliveryFormState;
import app.checkout3.ResourceState;

import paymentdata.PaymentMethodState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.compose.DataStateHolder;

public final class PaymentMethodsErrorUpdate implements Function0 {
    public final Resource $resource;
    public final PaymentCheckoutViewModel viewModel;

    public PaymentMethodsErrorUpdate(Resource resource, PaymentCheckoutViewModel paymentCheckoutViewModel) {
        this.viewModel = paymentCheckoutViewModel;
        this.$resource = resource;
    }

    @Override
    public final Object invoke() {
        DataStateHolder deliveryFormState = new DeliveryFormState(0);
        deliveryFormState.message = ((PaymentMethodState) this.$resource.getData()).getMessage();
        deliveryFormState.setDataState(((PaymentMethodState) this.$resource.getData()).getDataState());
        // The error code comes from the Resource itself, not from its PaymentMethodState payload,
        // which supplies only the message and data state.
        deliveryFormState.errorCode = this.$resource.getErrorCode();
        MutableState mutableState2 = this.viewModel.eWalletState;
        this.viewModel.eWalletStateSnapshot.getValue();
        mutableState2.setValue(new ResourceState<>(deliveryFormState));
        return Unit.INSTANCE;
    }
}
