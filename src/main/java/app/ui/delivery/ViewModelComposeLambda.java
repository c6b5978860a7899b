/*
 * Replays ChangeDeliveryScreens.ActionButtons with the captured ChangeDeliveryViewModel and
 * changed bits when the Compose runtime restarts the scope.
 */
package app.ui.delivery;

import app.changedelivery.ChangeDeliveryViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking ChangeDeliveryScreens.ActionButtons
// with the captured view model.
public final class ViewModelComposeLambda implements Function2 {
    public final int changedBits;
    public final ChangeDeliveryViewModel viewModel;

    public ViewModelComposeLambda(ChangeDeliveryViewModel viewModel, int changedBits) {
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).intValue();
        // The stored bits are reused with bit 0 set (10 becomes 11), and updateChangedFlags
        // adjusts them. The changed value the runtime passes is cast and ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ChangeDeliveryScreens.ActionButtons(
            this.viewModel,
            c,
            updatedFlags);
        return Unit.INSTANCE;
    }
}
