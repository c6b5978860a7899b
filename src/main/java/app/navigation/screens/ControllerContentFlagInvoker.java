/*
 * Reruns PremiumUpgradeScreens.showPremiumUpgradeCheckout with the entry, nav controller and
 * content block fixed at construction, taking the Composer from its first argument. The flags are
 * computed into a local before the entry is read, then everything is passed with flags first and
 * content last.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ControllerContentFlagInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavBackStackEntry backStackEntry;
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function3 content;
    public ControllerContentFlagInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 forces the rerun; a stored 2 becomes 3 before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavBackStackEntry navBackStackEntry = this.backStackEntry;
        app.navigation.screens.PremiumUpgradeScreens.showPremiumUpgradeCheckout(updateChangedFlags, navBackStackEntry, this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
