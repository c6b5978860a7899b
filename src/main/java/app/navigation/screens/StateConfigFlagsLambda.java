/*
 * Holds a back-stack entry, a NavHostController and changed bits, so that invoke can call
 * SelriRelScreensKt.ADLSelectedLocationDetailsScreen again with the Composer passed in.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateConfigFlagsLambda implements Function2 {

    public final NavBackStackEntry backStackEntry;

    public final NavHostController navController;

    public final int changed;

    /**
     * No content Function3 is captured; the screen gets only the entry, the controller, the
     * Composer and the flags.
     */
    public StateConfigFlagsLambda(int changed, NavBackStackEntry backStackEntry, NavHostController navController) {
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags go last here; for example, changed 2 reaches updateChangedFlags as 3, and obj2
        // is never read.
        SelriRelScreensKt.ADLSelectedLocationDetailsScreen(this.backStackEntry, this.navController, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
