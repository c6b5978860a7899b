/*
 * Reruns the tracking-details composable with the same back-stack entry, nav controller and
 * content block it was first given. It takes a Composer and an int, the (Composer, Int) shape
 * Compose uses for restart blocks. All four values are fixed at construction, so every rerun sees
 * the same captured arguments.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ContentBlockInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Changed flags from the original composition. They are reused on every rerun instead of the
     * int passed to invoke.
     */
    public final int changed;
    public final NavBackStackEntry backStackEntry;
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function3 content;
    public ContentBlockInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController, kotlin.jvm.functions.Function3 content) {
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The low bit is forced on before updateChangedFlags adjusts the flags, so the rerun is marked as
        // forced.
        app.navigation.screens.TrackingScreens.trackingDetailsScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
