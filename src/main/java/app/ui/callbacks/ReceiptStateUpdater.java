/*
 * Publishes a temp-account Resource as temp-account state on the submitter: only its data state is
 * copied into a fresh GetTempAccountState, wrapped in a ResourceState and set on the submitter's
 * MutableState.
 */
package app.ui.callbacks;

import app.checkout3.GetTempAccountState;
import app.checkout3.ResourceState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import payment.TempAccountViewState;

import androidx.compose.runtime.MutableState;

public final class ReceiptStateUpdater implements Function0 {
    public final Resource resource;
    public final WelviNixSubmitter submitter;

    public ReceiptStateUpdater(WelviNixSubmitter submitter, Resource resource) {
        this.resource = resource;
        this.submitter = submitter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GetTempAccountState getTempAccountState = new GetTempAccountState();
        // Unlike kind 0 of PaymentStateUpdater, this does not copy the account response and logs
        // no action, so consumers see only the data state.
        getTempAccountState.applyDataState(((TempAccountViewState) resource.getData()).getDataState());
        WelviNixSubmitter submitter = this.submitter;
        MutableState tempAccountState = submitter.tempAccountState;
        // the current state must be present before it is replaced
        ((ResourceState) submitter.tempAccountStateFlow.getValue()).getClass();
        tempAccountState.setValue(new ResourceState<>(getTempAccountState));
        return Unit.INSTANCE;
    }
}
