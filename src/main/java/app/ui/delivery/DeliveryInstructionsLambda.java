/*
 * Holds everything needed to call ChangeDeliveryContent again when the Compose runtime restarts
 * its scope. The constructor captures the navigation controller, view model, tracking number,
 * instructions, note, the two premium objects, the content lambda and the changed bits. invoke
 * forwards them unchanged in the same order, then adds the composer it receives and freshly
 * derived flags.
 */
package app.ui.delivery;

import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions;

import androidx.compose.runtime.Composer;
import app.changedelivery.ChangeDeliveryViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import premium.enrollment.PremiumInfoEvent;
import premium.enrollment.PremiumInfoState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Compose restart lambda re-invoking ChangeDeliveryScreens.ChangeDeliveryContent
// with the captured arguments.
public final class DeliveryInstructionsLambda implements Function2 {
    public final int changedBits;
    public final NavHostController state;
    public final ChangeDeliveryViewModel viewModel;
    public final String trackingNumber;
    public final ShipmentDeliveryInstructions instructions;
    public final String note;
    /**
     * onSave holds a PremiumInfoState and onCancel a PremiumInfoEvent. Neither is read here; both
     * are only passed through.
     */
    public final PremiumInfoState onSave;
    public final PremiumInfoEvent onCancel;
    public final Function3 content;

    public DeliveryInstructionsLambda(NavHostController state, ChangeDeliveryViewModel viewModel, String trackingNumber, ShipmentDeliveryInstructions instructions1, String note1, PremiumInfoState onSave, PremiumInfoEvent onCancel, Function3 content, int changedBits) {
        this.state = state;
        this.viewModel = viewModel;
        this.trackingNumber = trackingNumber;
        this.instructions = instructions1;
        this.note = note1;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).intValue();
        // The runtime's changed value is only cast and never used. The flags come from the
        // captured bits with the low force bit set, so 2 becomes 3 before updateChangedFlags runs.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ChangeDeliveryScreens.ChangeDeliveryContent(
                this.state,
                this.viewModel,
                this.trackingNumber,
                this.instructions,
                this.note,
                this.onSave,
                this.onCancel,
                this.content,
                c,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
