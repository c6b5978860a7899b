/*
 * Publishes only the data state of a PaymentStoreData result. invoke builds a new
 * PaymentStoreResponseState and sets its data state from the captured Resource. It wraps that in a
 * ResourceState and writes it to the WelviNixSubmitter mutablePaymentStoreState without copying a
 * response.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;
import paymentdata.PaymentStoreData;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayloadStateUpdateAction implements Function0 {
    public final WelviNixSubmitter viewModel;
    public final Resource resource;

    public PayloadStateUpdateAction(WelviNixSubmitter viewModel, Resource resource) {
        this.viewModel = viewModel;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Typed as DataStateHolder because only setDataState is needed here; the response field is
        // not touched.
        DataStateHolder paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
        paymentStoreResponseState.setDataState(((PaymentStoreData) this.resource.getData()).getDataState());
        WelviNixSubmitter viewModel = this.viewModel;
        MutableState mutableState = viewModel.mutablePaymentStoreState;
        ((ResourceState) viewModel.paymentStoreState.getValue()).getClass();
        // getClass on the current paymentStoreState value just before this throws if it is null,
        // which stops the write.
        mutableState.setValue(new ResourceState(paymentStoreResponseState));
        return Unit.INSTANCE;
    }
}
