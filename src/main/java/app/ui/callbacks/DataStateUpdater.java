/*
 * Publishes a payment-method Resource as delivery form state: only the data state is copied into a
 * fresh DeliveryFormState, which is wrapped in a ResourceState and set on the submitter's delivery
 * form MutableState.
 */
package app.ui.callbacks;

import app.checkout3.DeliveryFormState;
import app.checkout3.ResourceState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import paymentmethods.PaymentMethodState;

import androidx.compose.runtime.MutableState;

public final class DataStateUpdater implements Function0 {
    public final Resource resource;
    public final WelviNixSubmitter submitter;

    public DataStateUpdater(WelviNixSubmitter submitter, Resource resource) {
        this.resource = resource;
        this.submitter = submitter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeliveryFormState formState = new DeliveryFormState(0);
        // The payment method response itself is not copied, so the published form state's response
        // stays as the constructor left it.
        formState.applyDataState(((PaymentMethodState) resource.getData()).getDataState());
        WelviNixSubmitter submitter = this.submitter;
        // The write goes to the MutableState, while the check below reads the matching flow.
        MutableState deliveryFormState = submitter.deliveryFormState;
        // the current state must be present before it is replaced
        ((ResourceState) submitter.deliveryFormStateFlow.getValue()).getClass();
        deliveryFormState.setValue(new ResourceState<>(formState));
        return Unit.INSTANCE;
    }
}
