/*
 * Holds a back-stack entry, a NavHostController and changed bits, so that invoke can call
 * DestinationScreens.DestinationSummaryScreen again with the Composer passed in.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateConfigLambda implements Function2 {

    public final NavHostController navController;

    public final NavBackStackEntry backStackEntry;

    public final int changed;

    /**
     * No content Function3 is captured; the screen gets only the flags, the entry, the controller
     * and the Composer.
     */
    public StateConfigLambda(int changed, NavBackStackEntry backStackEntry, NavHostController navController) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags go first; for example, changed 6 reaches updateChangedFlags as 7, and obj2 is
        // never read.
        DestinationScreens.DestinationSummaryScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, (Composer) obj);
        return Unit.INSTANCE;
    }
}
