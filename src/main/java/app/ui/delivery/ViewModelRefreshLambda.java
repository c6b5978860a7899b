/*
 * Replays ReturnToSenderScreens.AddressSection with the captured ReturnToSenderViewModel whenever
 * the Compose runtime restarts that scope.
 */
package app.ui.delivery;

import app.changedelivery.ReturnToSenderViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking ReturnToSenderScreens.AddressSection
// with the captured view model.
public final class ViewModelRefreshLambda implements Function2 {
    public final ReturnToSenderViewModel viewModel;

    public ViewModelRefreshLambda(ReturnToSenderViewModel viewModel, int changedBits) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).getClass();
        // With no captured bits, the flags are always updateChangedFlags(1), the force bit alone.
        // The getClass call on the runtime's changed value only makes a null argument throw.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReturnToSenderScreens.AddressSection(
            this.viewModel,
            c,
            updatedFlags);
        return Unit.INSTANCE;
    }
}
