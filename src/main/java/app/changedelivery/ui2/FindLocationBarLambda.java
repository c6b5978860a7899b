/*
 * Re-runs PickUpAtUpsLocationKt.AppToolbarSection with the captured navigation controller and
 * delivery options state, supplying the Composer it receives.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import app.accesspoint.PickUpAtUPSLocationBaseState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FindLocationBarLambda
implements Function2 {
    public final NavController $navController;
    public final PickUpAtUPSLocationBaseState $deliveryOptionsState;

    public FindLocationBarLambda(NavController navController, PickUpAtUPSLocationBaseState deliveryOptionsState, int changed) {
        this.$navController = navController;
        this.$deliveryOptionsState = deliveryOptionsState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Always forwards the force bit alone, 1 after updateChangedFlags, so the toolbar is
        // recomposed on each re-run rather than skipped.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        PickUpAtUpsLocationKt.AppToolbarSection(this.$navController, this.$deliveryOptionsState, composer, n);
        return Unit.INSTANCE;
    }
}
