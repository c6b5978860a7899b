/*
 * Publishes a payment-methods Resource as contact form state: the response's data state is copied
 * into a fresh ContactFormState, which is wrapped in a ResourceState and set on the submitter's
 * contact form MutableState.
 */
package app.ui.callbacks;

import app.checkout3.ContactFormState;
import app.checkout3.ResourceState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import paymentmethods.PaymentMethodsResponse;

import androidx.compose.runtime.MutableState;

public final class ApiDataStateUpdater implements Function0 {
    public final Resource resource;
    public final WelviNixSubmitter submitter;

    public ApiDataStateUpdater(WelviNixSubmitter submitter, Resource resource) {
        this.resource = resource;
        this.submitter = submitter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContactFormState formState = new ContactFormState(0);
        // A Resource with null data throws NullPointerException here, before any state changes.
        formState.applyDataState(((PaymentMethodsResponse) resource.getData()).getDataState());
        WelviNixSubmitter submitter = this.submitter;
        // The same getter is read again on the next step, so both the check and the write use the
        // contact form state.
        MutableState contactFormState = submitter.getContactFormState();
        // the current state must be present before it is replaced
        ((ResourceState) submitter.getContactFormState().getValue()).getClass();
        contactFormState.setValue(new ResourceState<>(formState));
        return Unit.INSTANCE;
    }
}
