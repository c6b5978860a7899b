/*
 * Publishes a successful payment-store result. invoke copies the response and data state from the
 * PaymentStoreData inside the captured Resource into a fresh PaymentStoreResponseState. It wraps
 * that in a ResourceState, writes it to the view model's mutablePaymentStoreState, and then
 * records a trace for the successful request.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;
import app.nav.Logger2;
import paymentdata.PaymentStoreData;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CpcStoreSuccessAction implements Function0 {
    public final WelviNixSubmitter viewModel;
    public final Resource resource;

    public CpcStoreSuccessAction(WelviNixSubmitter viewModel, Resource resource) {
        this.viewModel = viewModel;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PaymentStoreResponseState paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
        Resource resource = this.resource;
        // Resource data is cast to PaymentStoreData without a check. Null data throws
        // NullPointerException here, before any state changes.
        paymentStoreResponseState.setPaymentStoreResponse(((PaymentStoreData) resource.getData()).response);
        paymentStoreResponseState.setDataState(((PaymentStoreData) resource.getData()).getDataState());
        WelviNixSubmitter viewModel = this.viewModel;
        MutableState mutableState = viewModel.mutablePaymentStoreState;
        ((ResourceState) viewModel.paymentStoreState.getValue()).getClass();
        // The getClass call just above dereferences the current state, so a null current value
        // throws NullPointerException before this write.
        mutableState.setValue(new ResourceState(paymentStoreResponseState));
        // The trace is started and stopped at once, so it marks the success without timing
        // anything.
        Logger2.startTrace("Shipping Payment CPC Store API Request Successful").stop();
        return Unit.INSTANCE;
    }
}
