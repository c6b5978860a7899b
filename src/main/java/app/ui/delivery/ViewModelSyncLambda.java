/*
 * Replays ReturnToSenderScreens.TopBar with the captured NavController each time the Compose
 * runtime restarts that scope.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking ReturnToSenderScreens.TopBar with the
// captured navigation controller.
public final class ViewModelSyncLambda implements Function2 {
    public final NavController state;

    public ViewModelSyncLambda(NavController state, int changedBits) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).getClass();
        // The flags are always updateChangedFlags(1), only the force bit, since no changed bits
        // are captured. The runtime's changed argument is null-checked through getClass and then
        // dropped.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReturnToSenderScreens.TopBar(this.state, c, updatedFlags);
        return Unit.INSTANCE;
    }
}
