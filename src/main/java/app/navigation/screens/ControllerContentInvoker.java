/*
 * Recomposes PreferencesScreens.showLeaveAtSelection with the back-stack entry, nav controller and
 * content block saved at construction. It uses the Composer handed to invoke and the flags
 * captured at construction.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ControllerContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavHostController navController;
    public final NavBackStackEntry backStackEntry;
    /**
     * Trailing content block given to the leave-at selection screen on each rerun.
     */
    public final kotlin.jvm.functions.Function3 content;
    public ControllerContentInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are the stored value with bit 1 set, passed through updateChangedFlags.
        app.navigation.screens.PreferencesScreens.showLeaveAtSelection(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, composer, this.content);
        // Unit is returned because the block is called only for its effect on the composition.
        return kotlin.Unit.INSTANCE;
    }
}
