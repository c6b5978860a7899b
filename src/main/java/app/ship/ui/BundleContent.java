/*
 * Replays PackageScreens.PackagesContent with the package state, view model, navigation controller
 * and item index captured at construction, so Compose can re-run that composable from only a
 * Composer and an Integer.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.PackageShipViewModel;
import app.packages.PackagesTypesState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BundleContent implements Function2 {
    public final PackagesTypesState packagesState;

    public final int index;

    public final PackageShipViewModel viewModel;

    public final NavHostController navController;

    /**
     * Changed-flags value from the original call, which is forwarded again each time the content
     * is replayed.
     */
    public final int changed;

    public BundleContent(PackagesTypesState packagesState, PackageShipViewModel viewModel, NavHostController navController, int index, int value) {
        this.packagesState = packagesState;
        this.viewModel = viewModel;
        this.navController = navController;
        this.index = index;
        this.changed = value;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ((Integer) obj2).intValue();
        // ORing in 1 sets the force bit so the replayed call runs even when no argument changed.
        PackageScreens.PackagesContent(packagesState, viewModel, navController, index, (Composer) obj1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
