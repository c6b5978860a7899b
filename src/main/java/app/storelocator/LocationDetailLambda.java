/*
 * Draws LocationComposables.showLocationCard for the captured location, nav controller and pick-up
 * view model, using the Composer it receives. The caller's change flags are kept so that the card
 * can be recomposed with them.
 */
package app.storelocator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import pickup.PickUpLocationViewModel;
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationDetailLambda implements Function2 {
    public final LocationModel locationModel;
    public final NavHostController navController;
    public final PickUpLocationViewModel viewModel;
    /**
     * The flags are ORed with 1 and normalised by updateChangedFlags on every invoke. For example,
     * 0 becomes updateChangedFlags(1) and 4 becomes updateChangedFlags(5).
     */
    public final int changed;

    public LocationDetailLambda(LocationModel locationModel, NavHostController navController, PickUpLocationViewModel viewModel, int changed) {
        this.locationModel = locationModel;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The argument order matches showLocationCard's parameters, with the Composer and flags
        // passed last.
        LocationComposables.showLocationCard(this.locationModel, this.navController, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
