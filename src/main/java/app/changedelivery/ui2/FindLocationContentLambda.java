/*
 * Re-runs PickUpAtUpsLocationKt.PickUpAtUpsLocationScreen with the navigation controller, the
 * delivery state, the access point event, the content slot and the user state captured at
 * construction. The changed mask and the default-argument mask from the original call are both
 * stored, so a re-run repeats the same call shape.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import app.accesspoint.AccessPointEvent;
import app.accesspoint.PickUpAtUPSLocationBaseState;
import app.accesspoint.PickUpAtUPSLocationUserState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FindLocationContentLambda
implements Function2 {
    public final NavController $navController;
    public final PickUpAtUPSLocationBaseState $deliveryOptionsState;
    public final AccessPointEvent $accessPointEvent;
    /**
     * Slot content taking three arguments, handed to the screen unchanged.
     */
    public final Function3 $content;
    public final PickUpAtUPSLocationUserState $pickUpUpsLocationEvent;
    public final int $$changed;
    /**
     * Marks which parameters used their default values; it is passed back exactly as stored, with
     * no force bit added.
     */
    public final int $$default;

    public FindLocationContentLambda(NavController navController, PickUpAtUPSLocationBaseState deliveryOptionsState, AccessPointEvent accessPointEvent, Function3 content, PickUpAtUPSLocationUserState pickUpUpsLocationEvent, int changed, int defaults) {
        this.$navController = navController;
        this.$deliveryOptionsState = deliveryOptionsState;
        this.$accessPointEvent = accessPointEvent;
        this.$content = content;
        this.$pickUpUpsLocationEvent = pickUpUpsLocationEvent;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The force bit is ORed into the changed mask before updateChangedFlags; for example, a
        // stored mask of 4 becomes 5.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PickUpAtUpsLocationKt.PickUpAtUpsLocationScreen(this.$navController, this.$deliveryOptionsState, this.$accessPointEvent, this.$content, this.$pickUpUpsLocationEvent, composer, n, this.$$default);
        return Unit.INSTANCE;
    }
}
