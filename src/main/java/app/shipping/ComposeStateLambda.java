/*
 * Compose restart callback that redraws ShipmentFormScreens.ActionSection with a captured
 * navigation controller, coroutine scope and shipping notification state; kind is accepted but not
 * stored.
 */
package app.shipping;

import androidx.compose.runtime.Composer;

import app.additionaloptions.ShippingNotificationState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.coroutine.AppCoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {
    public final NavHostController owner;
    public final AppCoroutineScope ownerState;
    public final ShippingNotificationState ownerViewModel;

    public ComposeStateLambda(NavHostController owner, AppCoroutineScope ownerState, ShippingNotificationState ownerViewModel, int kind) {
        this.owner = owner;
        this.ownerState = ownerState;
        this.ownerViewModel = ownerViewModel;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The Integer argument is null-checked and then dropped; ActionSection instead receives
        // updateChangedFlags(1) as its changed flags.
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        Composer it = composer;
        ShipmentFormScreens.ActionSection(owner, ownerState, ownerViewModel, it, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
