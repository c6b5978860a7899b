/*
 * Reruns PremiumUpgradeScreens.showUserPreferences with the nav controller and content block
 * captured at construction and the Composer given to invoke.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
public final class StateContentInvoker implements kotlin.jvm.functions.Function2 {
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function3 content;
    public StateContentInvoker(int changed, NavHostController navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags come from the constant 1, not a stored value, since the constructor keeps no
        // flags; the controller follows them.
        app.navigation.screens.PremiumUpgradeScreens.showUserPreferences(RecomposeScopeImplKt.updateChangedFlags(1), this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
