/*
 * Copies the outcome of a Resource into the view model's charges state. The delivery-options data
 * state, the response, the message and the error code go into a fresh
 * UpdateDeliveryOptionsCompleteState. That object is then merged into the current StateHolder
 * through copy and written back to the mutable charges state.
 */
package selrirel.presentation;

import selrirel.async.StateHolder;

import selrirel.form.UpdateDeliveryOptionsCompleteState;

import app.deliveryoptions.DeliveryOptionsUpdateState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceStateUpdater implements Function0 {

    public final /* synthetic */ SelriRelViewModel viewModel;
    public final /* synthetic */ Resource resource;

    public /* synthetic */ ResourceStateUpdater(Resource resource, SelriRelViewModel selriRelViewModel) {
        this.viewModel = selriRelViewModel;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new state object is built on each invoke, so fields left unset keep whatever
        // UpdateDeliveryOptionsCompleteState(0) gives them.
        UpdateDeliveryOptionsCompleteState updateDeliveryOptionsCompleteState = new UpdateDeliveryOptionsCompleteState(0);
        Resource resource = this.resource;
        // Expects resource.getData() to be a non-null DeliveryOptionsUpdateState; otherwise the
        // cast throws ClassCastException or the call throws NullPointerException, and the charges
        // state is left unchanged.
        updateDeliveryOptionsCompleteState.setDataState(((DeliveryOptionsUpdateState) resource.getData()).getDataState());
        updateDeliveryOptionsCompleteState.setResponse(((DeliveryOptionsUpdateState) resource.getData()).getResponse());
        updateDeliveryOptionsCompleteState.setMessage(resource.getMessage());
        updateDeliveryOptionsCompleteState.setErrorCode(resource.getErrorCode());
        // The current StateHolder is read and copied with the new state, then written back, so the
        // stored holder is replaced rather than mutated.
        this.viewModel.getChargesMutableState().setValue(((StateHolder) this.viewModel.getChargesMutableState().getValue()).copy(updateDeliveryOptionsCompleteState));
        return Unit.INSTANCE;
    }
}
