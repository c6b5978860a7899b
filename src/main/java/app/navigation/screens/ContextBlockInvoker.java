/*
 * Replays the security-gate-code composable from PreferencesScreens with the captured entry,
 * controller, context and content block, in a (Composer, Int) restart-block shape. The stored
 * flags go last in that call, after the composer, unlike the invokers whose target takes flags
 * first.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ContextBlockInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final kotlin.jvm.functions.Function3 content;
    public final android.content.Context context;
    public final NavHostController navController;
    public final NavBackStackEntry backStackEntry;
    public ContextBlockInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController, android.content.Context context, kotlin.jvm.functions.Function3 content) {
        this.content = content;
        this.context = context;
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags get bit 0 set, so 2 becomes 3, then pass through updateChangedFlags and
        // go in as the final argument.
        app.navigation.screens.PreferencesScreens.showSecurityGateCode(this.backStackEntry, this.navController, this.context, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
