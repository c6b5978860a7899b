/*
 * Redraws InStorePassScreensKt.ReturnRoute from a navigation controller, back-stack entry,
 * in-store activity and HomeViewModel captured at construction. Each call passes the stored
 * changed flags with their lowest bit set through updateChangedFlags, so 8 becomes 9. The Integer
 * argument is only unboxed.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import instore.model.InStoreActivityModel;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class MapOverlayInvoker implements Function2 {
    public final NavHostController navController;
    /**
     * Final, so every call uses this same entry even after the back stack changes.
     */
    public final NavBackStackEntry backStackEntry;
    public final InStoreActivityModel activity;
    public final HomeViewModel homeViewModel;
    /**
     * Fixed at construction, so repeated calls all pass the same adjusted flags.
     */
    public final int changed;

    public MapOverlayInvoker(NavHostController navController, NavBackStackEntry backStackEntry, InStoreActivityModel activity, HomeViewModel homeViewModel, int changed) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.activity = activity;
        this.homeViewModel = homeViewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InStorePassScreensKt.ReturnRoute(this.navController, this.backStackEntry, this.activity, this.homeViewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
