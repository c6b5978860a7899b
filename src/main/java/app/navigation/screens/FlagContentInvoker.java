/*
 * Reruns PreferencesScreens.showEnrollmentUpdates with the back-stack entry, nav controller and
 * content block captured at construction, taking the Composer from invoke. The content block is
 * stored as cont and goes last in the call, after the composer.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class FlagContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavBackStackEntry backStackEntry;
    public final kotlin.jvm.functions.Function3 cont;
    public final NavHostController navController;
    public FlagContentInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController, kotlin.jvm.functions.Function3 cont) {
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.cont = cont;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags go first: the stored value with the force bit, so 2 becomes 3, adjusted by
        // updateChangedFlags.
        app.navigation.screens.PreferencesScreens.showEnrollmentUpdates(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, composer, this.cont);
        return kotlin.Unit.INSTANCE;
    }
}
