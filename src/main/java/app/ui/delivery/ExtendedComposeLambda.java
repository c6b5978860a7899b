/*
 * Re-runs DeliveryTimesScreen.Content when its recompose scope is restarted, using the captured
 * delivery-window view model, navigation controller and changed bits.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.ChangeDeliveryWindowViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking DeliveryTimesScreen.Content with the
// captured view model and navigation controller.
public final class ExtendedComposeLambda implements Function2 {
    public final int changedBits;
    public final ChangeDeliveryWindowViewModel viewModel;
    public final NavController state;

    public ExtendedComposeLambda(int changedBits, ChangeDeliveryWindowViewModel viewModel, NavController state) {
        this.viewModel = viewModel;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).intValue();
        // Content takes the flags first and the composer last. The flags are the captured bits
        // with bit 0 set (6 becomes 7), then passed through updateChangedFlags.
        int compoundChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        DeliveryTimesScreen.Content(
                compoundChanged,
                this.viewModel,
                this.state,
                c);
        return Unit.INSTANCE;
    }
}
