/*
 * Re-runs SettingsRoutesKt.PushNotificationPermissionRoute with the captured navigation controller
 * and back-stack entry, supplying the Composer from the call.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeNavLambda implements Function2 {
    /**
     * Changed mask from the first composition; bit 0 is set on every re-run.
     */
    public final int flags;
    public final NavController navController;
    public final NavBackStackEntry state;

    public ComposeNavLambda(int flags, NavBackStackEntry state, NavController navController) {
        this.navController = navController;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Here the mask goes last, after the Composer; a captured 8 is passed as
        // updateChangedFlags(9).
        SettingsRoutesKt.PushNotificationPermissionRoute(navController, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
