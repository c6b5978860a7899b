/*
 * Replays ChangeDeliveryScreens2.HelpFooter with the captured ReturnToSenderViewModel and message
 * whenever the runtime restarts that scope.
 */
package app.ui.delivery;

import app.changedelivery.ReturnToSenderViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking ChangeDeliveryScreens2.HelpFooter with
// the captured view model and message.
public final class ViewModelActionLambda implements Function2 {
    public final String message;
    public final ReturnToSenderViewModel viewModel;

    public ViewModelActionLambda(ReturnToSenderViewModel viewModel, String message, int changedBits) {
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).getClass();
        // The flags are always updateChangedFlags(1), the force bit only, because no changed bits
        // are captured. getClass on the changed argument serves only to throw on null.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryScreens2.HelpFooter(
            this.viewModel,
            this.message,
            c,
            updatedFlags);
        return Unit.INSTANCE;
    }
}
