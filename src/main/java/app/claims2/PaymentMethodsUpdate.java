/*
 * Sets the checkout view model's eWallet state to a new DeliveryFormState that carries only the
 * data state of the resource's PaymentMethodState, with no response, message or error code.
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

public final class PaymentMethodsUpdate implements Function0 {
    public final Resource $resource;
    public final PaymentCheckoutViewModel viewModel;

    public PaymentMethodsUpdate(Resource resource, PaymentCheckoutViewModel paymentCheckoutViewModel) {
        this.$resource = resource;
        this.viewModel = paymentCheckoutViewModel;
    }

    @Override
    public final Object invoke() {
        DataStateHolder deliveryFormState = new DeliveryFormState(0);
        // The cast to PaymentMethodState throws a ClassCastException if the resource carries
        // another payload, which leaves the eWallet state unchanged.
        deliveryFormState.setDataState(((PaymentMethodState) this.$resource.getData()).getDataState());
        MutableState mutableState2 = this.viewModel.eWalletState;
        this.viewModel.eWalletStateSnapshot.getValue();
        mutableState2.setValue(new ResourceState<>(deliveryFormState));
        return Unit.INSTANCE;
    }
}
