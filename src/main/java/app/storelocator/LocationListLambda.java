/*
 * Draws LocationComposables.showLocationList from a captured list of locations, the nav controller
 * and the pick-up view model. The Composer is the one passed in, and the change flags given at
 * construction are kept so that the list can be recomposed with them.
 */
package app.storelocator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import pickup.PickUpLocationViewModel;
import java.util.List;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationListLambda implements Function2 {
    /**
     * The raw List is handed straight to showLocationList, so changes to it by its owner are seen
     * on the next invoke.
     */
    public final List locations;
    public final NavHostController navController;
    public final PickUpLocationViewModel viewModel;
    /**
     * Turned into updateChangedFlags(changed | 1) on every invoke; for example, 2 becomes
     * updateChangedFlags(3).
     */
    public final int changed;

    public LocationListLambda(List locations, NavHostController navController, PickUpLocationViewModel viewModel, int changed) {
        this.locations = locations;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        LocationComposables.showLocationList(this.locations, this.navController, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
