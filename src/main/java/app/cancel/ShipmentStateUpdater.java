/*
 * Holds two no-argument callbacks, chosen by kind. Kind 0 publishes a VoidShipmentState that
 * carries only the data state of a cancel-shipment response to the view model's dialog state. Any
 * other kind resets a review-and-pay event's package contents and then validates them against an
 * array of error strings.
 */
package app.cancel;

import androidx.compose.runtime.MutableState;

import app.checkout3.ResourceState;

import app.labelpage.VoidShipmentState;

import app.payment.shipping.ReviewAndPayEvent;

import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.ship.state.CancelShipmentResponseData;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipmentStateUpdater implements Function0 {

    // Selects which of the two actions this instance runs.
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ShipmentStateUpdater(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The argument order is the reverse of ShipmentErrorUpdater: primary is the
                // Resource and secondary is the view model.
                Resource resource = (Resource) primary;
                LabelCreatedViewModel viewModel = (LabelCreatedViewModel) secondary;
                DataStateHolder state = new VoidShipmentState();
                state.setDataState(((CancelShipmentResponseData) resource.getData()).getDataState());
                // Reading the live dialog value with getClass on the next line throws
                // NullPointerException if that value is null.
                MutableState dialogState = viewModel.getDialogState();
                ((ResourceState) viewModel.getLiveDialogState().getValue()).getClass();
                dialogState.setValue(new ResourceState<>(state));
                return Unit.INSTANCE;
            default:
                ReviewAndPayEvent event = (ReviewAndPayEvent) primary;
                String[] errors = (String[]) secondary;
                // The contents are set to an empty string first, and then validation runs with the
                // captured errors array.
                event.getOnUpdatePackageContents().invoke("");
                event.getValidatePackageContents().invoke(errors);
                return Unit.INSTANCE;
        }
    }
}
