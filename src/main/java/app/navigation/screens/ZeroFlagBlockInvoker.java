/*
 * Reruns TrackingScreens.deliveryPreferencesScreen with the nav controller and content block
 * captured at construction and the Composer passed to invoke.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
public final class ZeroFlagBlockInvoker implements kotlin.jvm.functions.Function2 {
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function3 content;
    public ZeroFlagBlockInvoker(int changed, NavHostController navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The constructor keeps no flags, so the call uses updateChangedFlags on the bare force
        // bit 1, placed first.
        app.navigation.screens.TrackingScreens.deliveryPreferencesScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
