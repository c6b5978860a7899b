/*
 * Copies the response and data state from a resource payload into a fresh DorroLioUiState,
 * publishes it as the view model's eatn state, then starts a coroutine that saves label results.
 * The label results are read back from the state just published, and the tracking number comes
 * from the request. Either may be absent: label results then become null and the tracking number
 * an empty string. The callback passed in is handed to the save lambda unchanged.
 */
package app.evtevia;

import coroutines.CoroutineLauncher;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest;
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioResponse;
import com.galberio.mobile.android.payment.shipping.recovery.model.LabelResult;
import com.galberio.mobile.android.payment.shipping.recovery.model.RecoveryRequest;
import com.galberio.mobile.android.payment.shipping.recovery.model.RecoveryResponse;
import com.galberio.mobile.android.util.Resource;

import selrirel.async.StateHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import label.ui.DorroLioStateHolder;
import label.ui.DorroLioUiState;

public final class DorroLioTask implements Function0 {
    public final EatnRecoveryViewModel vm;
    public final DorroLioRequest request;
    public final Resource resource;
    public final String text;
    public final Function2 callback;

    public DorroLioTask(EatnRecoveryViewModel eatnRecoveryViewModel, DorroLioRequest dorroLioRequest, Resource resource, String str, Function2 function2) {
        this.vm = eatnRecoveryViewModel;
        this.request = dorroLioRequest;
        this.resource = resource;
        this.text = str;
        this.callback = function2;
    }

    @Override
    public final Object invoke() {
        DorroLioUiState dorroLioUiState = new DorroLioUiState();
        Resource resource = this.resource;
        // Both reads cast the resource payload to DorroLioStateHolder, so a payload of another
        // type fails with ClassCastException and a null payload with NullPointerException.
        dorroLioUiState.setResponse(((DorroLioStateHolder) resource.getData()).getResponse());
        dorroLioUiState.setDataState(((DorroLioStateHolder) resource.getData()).getDataState());
        EatnRecoveryViewModel eatnRecoveryViewModel = this.vm;
        MutableState eatnState = eatnRecoveryViewModel.getEatnStateView();
        StateHolder stateHolder = (StateHolder) eatnRecoveryViewModel.getEatnStateView().getValue();
        // Dereferences the current holder so a null value fails here with NullPointerException;
        // the old holder is otherwise discarded and replaced outright.
        stateHolder.getClass();
        eatnState.setValue(new StateHolder(dorroLioUiState));
        // Reads back the state just set, so the cast to DorroLioUiState always matches what
        // was stored.
        DorroLioResponse response = ((DorroLioUiState) ((StateHolder) eatnState.getValue()).getValue()).getResponse();
        RecoveryResponse dorroLioResponse;
        List<LabelResult> labelResults;
        // Null at either level (no response, or no inner recovery response) yields null label
        // results rather than an exception.
        if (response != null && (dorroLioResponse = response.getDorroLioResponse()) != null) {
            labelResults = dorroLioResponse.getLabelResults();
        } else {
            labelResults = null;
        }
        RecoveryRequest dorroLioRequest = this.request.getDorroLioRequest();
        String trackingNumber;
        if (dorroLioRequest == null || (trackingNumber = dorroLioRequest.getTrackingNumber()) == null) {
            trackingNumber = "";
        }
        // The save runs in the view model's scope, so it is cancelled when the view model is
        // cleared; the tracking number passed here is never null.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(eatnRecoveryViewModel), null, null, new LabelResultsSaveLambda(labelResults, this.text, trackingNumber, this.callback), 3);
        return Unit.INSTANCE;
    }
}
