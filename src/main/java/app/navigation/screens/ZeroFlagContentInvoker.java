/*
 * Reruns TrackingScreens.showSnackBarScreen with the captured nav controller and content block,
 * taking the Composer from invoke as a restart block does.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
public final class ZeroFlagContentInvoker implements kotlin.jvm.functions.Function2 {
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function3 content;
    public ZeroFlagContentInvoker(int changed, NavHostController navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are derived from the constant 1, since no changed value is kept; content goes
        // after the composer.
        app.navigation.screens.TrackingScreens.showSnackBarScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
