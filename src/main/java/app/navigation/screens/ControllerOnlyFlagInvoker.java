/*
 * Restart block for the requester-info destination composable: it calls that composable again with
 * the captured back-stack entry and nav controller and the Composer given to invoke. No content
 * block is held, matching a target that takes only entry, controller, composer and flags.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ControllerOnlyFlagInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavHostController navController;
    public final NavBackStackEntry backStackEntry;
    public ControllerOnlyFlagInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags are ORed with 1, so 0 becomes 1, and go through updateChangedFlags
        // first.
        app.navigation.screens.UpgradeToUpsGroundDestinations.UpgradeToUpsGroundRequesterInfoScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, composer);
        return kotlin.Unit.INSTANCE;
    }
}
