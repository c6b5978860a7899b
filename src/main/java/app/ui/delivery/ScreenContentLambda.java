/*
 * Re-invokes AuthMethodsEffect with the captured navigation controller, item list and
 * ChangeDeliveryViewModel when the Compose runtime restarts its scope.
 */
package app.ui.delivery;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.changedelivery.ChangeDeliveryViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking ChangeDeliveryScreens.AuthMethodsEffect
// with the captured arguments.
public final class ScreenContentLambda implements Function2 {
    public final int changedBits;
    public final List items;
    public final NavHostController screenState;
    /**
     * Holds the ChangeDeliveryViewModel, which is forwarded as the third argument.
     */
    public final ChangeDeliveryViewModel onAction;

    public ScreenContentLambda(NavHostController screenState, List items, ChangeDeliveryViewModel onAction, int changedBits) {
        this.screenState = screenState;
        this.items = items;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).intValue();
        // The flags are the captured bits with the force bit added (2 becomes 3), then adjusted by
        // updateChangedFlags. The runtime's changed argument is not used beyond its cast.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ChangeDeliveryScreens.AuthMethodsEffect(
                this.screenState,
                this.items,
                this.onAction,
                c,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
