/*
 * Holds two no-argument callbacks, chosen by kind. Kind 0 turns a cancel-shipment Resource into a
 * VoidShipmentState holding the response value and its data state, then publishes it to the view
 * model's dialog state wrapped in a ResourceState. Any other kind launches a coroutine to report
 * that the explore-discounts popup was cancelled, then hides the add-default-address dialog.
 */
package app.cancel;

import coroutines.CoroutineLauncher;
import androidx.compose.runtime.MutableState;

import app.account.AccountUserState;
import app.checkout3.ResourceState;
import app.labelpage.VoidShipmentState;
import app.profile3.TrackExploreDiscountsPopupCancelKt;

import com.galberio.mobile.android.ship.state.CancelShipmentResponseData;
import com.galberio.mobile.android.util.Resource;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipmentResultUpdater implements Function0 {

    // Selects which of the two actions this instance runs.
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ShipmentResultUpdater(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Primary must be the view model and secondary the Resource. Wrong types throw
                // ClassCastException.
                LabelCreatedViewModel viewModel = (LabelCreatedViewModel) primary;
                Resource resource = (Resource) secondary;
                VoidShipmentState state = new VoidShipmentState();
                // Unlike ShipmentErrorUpdater, this stores the response value and not the message
                // or error code.
                state.setShipmentResponse(((CancelShipmentResponseData) resource.getData()).getValue());
                state.setDataState(((CancelShipmentResponseData) resource.getData()).getDataState());
                // The getClass call below throws NullPointerException if the live dialog state is
                // null, so that state must be set beforehand.
                MutableState dialogState = viewModel.getDialogState();
                ((ResourceState) viewModel.getLiveDialogState().getValue()).getClass();
                dialogState.setValue(new ResourceState<>(state));
                return Unit.INSTANCE;
            default:
                CoroutineScope scope = (CoroutineScope) primary;
                AccountUserState accountState = (AccountUserState) secondary;
                // The tracking coroutine is launched and not awaited. Clearing the flag below
                // happens right away.
                CoroutineLauncher.launch(scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> { TrackExploreDiscountsPopupCancelKt.TrackExploreDiscountsPopupCancel(accountState); return Unit.INSTANCE; }, 3);
                accountState.getShowAddDefaultAddressDialog().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
