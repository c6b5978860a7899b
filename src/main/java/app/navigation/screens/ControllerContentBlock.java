/*
 * Reinvokes the known-screen destination composable with the captured back-stack entry, nav
 * controller and content block whenever it is called with a Composer. No context is captured, so
 * besides its flags the target receives only the entry, controller, composer and content.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ControllerContentBlock implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavHostController navController;
    public final NavBackStackEntry backStackEntry;
    public final kotlin.jvm.functions.Function3 content;
    public ControllerContentBlock(int changed, NavBackStackEntry backStackEntry, NavHostController navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags, with the force bit set, lead the call; for a stored 6 the adjusted
        // input is 7.
        app.navigation.screens.UpgradeToUpsGroundDestinations.UpgradeToUpsGroundKnownScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
