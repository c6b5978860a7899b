/*
 * Rebuilds the shipment-release composable from PreferencesScreens when invoked, handing it the
 * entry, controller, context and content block captured when the object was built. Every field is
 * final, so a rerun cannot pick up a different controller or context.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ContextContentBlock implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final android.content.Context context;
    public final NavBackStackEntry backStackEntry;
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function3 content;
    public ContextContentBlock(int changed, NavBackStackEntry backStackEntry, NavHostController navController, android.content.Context context, kotlin.jvm.functions.Function3 content) {
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.context = context;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The force bit is ORed into the stored flags, so a stored 0 becomes 1 before
        // updateChangedFlags, and the result goes after the composer.
        app.navigation.screens.PreferencesScreens.showShipmentRelease(this.backStackEntry, this.navController, this.context, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
