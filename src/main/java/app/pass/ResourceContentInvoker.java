/*
 * Runs one of two no-argument actions from two captured objects. Variant 0 calls a one-argument
 * callback with a captured in-store activity. Any other variant copies a fetched payment store
 * response and its data state into a new PaymentStoreResponseState. It then wraps that in a
 * ResourceState and places it on the checkout view model's selected-card state.
 */
package app.pass;

import androidx.compose.runtime.MutableState;

import app.claims2.PaymentCheckoutViewModel;
import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;

import paymentdata.PaymentStoreData;

import com.galberio.mobile.android.util.Resource;

import instore.model.InStoreActivityModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResourceContentInvoker implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ResourceContentInvoker(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                ((Function1) first).invoke((InStoreActivityModel) second);
                return Unit.INSTANCE;
            default:
                PaymentCheckoutViewModel paymentCheckoutViewModel = (PaymentCheckoutViewModel) first;
                Resource resource = (Resource) second;
                PaymentStoreResponseState value = new PaymentStoreResponseState(null, 7);
                // The response and the data state both come from resource data that must be a
                // PaymentStoreData, read through two separate getData() calls.
                value.setPaymentStoreResponse(((PaymentStoreData) resource.getData()).response);
                value.setDataState(((PaymentStoreData) resource.getData()).getDataState());
                Unit unit = Unit.INSTANCE;
                MutableState mutableState2 = paymentCheckoutViewModel.selectedCardState;
                // The snapshot value is only dereferenced, so a null value throws
                // NullPointerException before selectedCardState is replaced.
                ResourceState resourceState = (ResourceState) paymentCheckoutViewModel.selectedCardSnapshot.getValue();
                resourceState.getClass();
                mutableState2.setValue(new ResourceState(value));
                return unit;
        }
    }
}
