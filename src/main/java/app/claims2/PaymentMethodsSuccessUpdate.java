/*
 * Publishes a loaded payment-methods response into the checkout view model's eWallet state, then
 * passes the response's payment types to updateCardWwcrList. The DeliveryFormState is built from
 * the resource's PaymentMethodState and holds its response and data state.
 */
package app.claims2;

import androidx.compose.runtime.MutableState;

import app.checkout3.DeliveryFormState;
import app.checkout3.ResourceState;

import paymentdata.PaymentMethodState;

import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.AppUtilsKt;

public final class PaymentMethodsSuccessUpdate implements Function0 {
    public final Resource $resource;
    public final PaymentCheckoutViewModel viewModel;

    public PaymentMethodsSuccessUpdate(Resource resource, PaymentCheckoutViewModel paymentCheckoutViewModel) {
        this.viewModel = paymentCheckoutViewModel;
        this.$resource = resource;
    }

    @Override
    public final Object invoke() {
        DeliveryFormState deliveryFormState = new DeliveryFormState(0);
        // The cast to PaymentMethodState throws a ClassCastException if the resource carries
        // another payload, before any state is set.
        deliveryFormState.paymentMethodResponse = ((PaymentMethodState) this.$resource.getData()).paymentMethodResponse;
        deliveryFormState.setDataState(((PaymentMethodState) this.$resource.getData()).getDataState());
        MutableState mutableState2 = this.viewModel.eWalletState;
        this.viewModel.eWalletStateSnapshot.getValue();
        mutableState2.setValue(new ResourceState<>(deliveryFormState));
        // The list update runs after the state is set and reads the response back from the new
        // form state. A null response passes null to updateCardWwcrList instead of throwing.
        GetPaymentMethodResponse paymentMethodResponse = deliveryFormState.paymentMethodResponse;
        AppUtilsKt.updateCardWwcrList(paymentMethodResponse != null ? paymentMethodResponse.getPaymentTypes() : null);
        return Unit.INSTANCE;
    }
}
