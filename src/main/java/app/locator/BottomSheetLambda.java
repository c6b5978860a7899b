/*
 * Composable callback that redraws the location type selection dialog with the view model, nav
 * controller, query and map controller it captured.
 */
package app.locator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.melronix.viewmodel.StoreLocatorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import storelocator.StoreLocatorEvents;

import androidx.navigation.NavController;

public final class BottomSheetLambda implements Function2 {
    public final StoreLocatorEvents viewModel;

    public final NavController navController;

    public final String query;

    public final StoreLocatorViewModel mapController;

    /**
     * Changed mask saved from construction and reused on every redraw.
     */
    public final int changedBits;

    public BottomSheetLambda(StoreLocatorEvents viewModel, NavController navController, String query, StoreLocatorViewModel mapController, int $changed) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.query = query;
        this.mapController = mapController;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming Integer is read and ignored; the saved mask with its lowest bit set goes
        // through updateChangedFlags, and the arguments keep the constructor's order.
        LocationFinderScreenKt.TypeSelectionDialog(
            this.viewModel, this.navController, this.query, this.mapController, composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
