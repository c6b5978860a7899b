/*
 * Reruns the unknown-screen destination composable with only a back-stack entry and a nav
 * controller, since that screen takes no content block. Each call reuses the values fixed at
 * construction plus the Composer passed in.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ControllerFlagInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavHostController navController;
    public final NavBackStackEntry backStackEntry;
    public ControllerFlagInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags lead; a stored 4 becomes 5 before updateChangedFlags, and the composer goes last.
        app.navigation.screens.UpgradeToUpsGroundDestinations.UpgradeToUpsGroundUnknownScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, composer);
        return kotlin.Unit.INSTANCE;
    }
}
