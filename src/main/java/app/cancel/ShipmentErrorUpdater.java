/*
 * Holds two no-argument callbacks, chosen by kind. Kind 0 turns a cancel-shipment Resource into a
 * VoidShipmentState that carries the response message, the data state and the Resource's error
 * code. It wraps that state in a ResourceState and publishes it to the view model's dialog state.
 * Any other kind launches a coroutine to report that the add-address popup was cancelled, then
 * hides the add-default-address dialog.
 */
package app.cancel;

import coroutines.CoroutineLauncher;
import androidx.compose.runtime.MutableState;

import app.screen.compose.DataStateHolder;

import app.account.AccountUserState;
import app.checkout3.ResourceState;
import app.labelpage.VoidShipmentState;
import app.profile3.TrackAddAddressPopupCancelKt;

import com.galberio.mobile.android.ship.state.CancelShipmentResponseData;
import com.galberio.mobile.android.util.Resource;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipmentErrorUpdater implements Function0 {

    // Selects which of the two actions this instance runs.
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ShipmentErrorUpdater(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Here primary is the view model and secondary is the Resource.
                // ShipmentStateUpdater takes the same two values in the opposite order.
                LabelCreatedViewModel viewModel = (LabelCreatedViewModel) primary;
                Resource resource = (Resource) secondary;
                DataStateHolder state = new VoidShipmentState();
                // The Resource's data must be CancelShipmentResponseData. Any other type throws
                // ClassCastException.
                state.message = ((CancelShipmentResponseData) resource.getData()).getMessage();
                state.setDataState(((CancelShipmentResponseData) resource.getData()).getDataState());
                // The error code comes from the Resource itself, not from its response data.
                state.errorCode = resource.getErrorCode();
                // The getClass call below throws NullPointerException when the live dialog state
                // holds null, so that state must already have a value before this runs.
                MutableState dialogState = viewModel.getDialogState();
                ((ResourceState) viewModel.getLiveDialogState().getValue()).getClass();
                dialogState.setValue(new ResourceState<>(state));
                return Unit.INSTANCE;
            default:
                CoroutineScope scope = (CoroutineScope) primary;
                AccountUserState accountState = (AccountUserState) secondary;
                // Tracking runs asynchronously in the given scope. The dialog flag on the next
                // line is cleared at once, without waiting for tracking to finish.
                CoroutineLauncher.launch(scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> { TrackAddAddressPopupCancelKt.TrackAddAddressPopupCancel(accountState); return Unit.INSTANCE; }, 3);
                accountState.getShowAddDefaultAddressDialog().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
