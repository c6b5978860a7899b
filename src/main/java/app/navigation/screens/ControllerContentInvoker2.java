/*
 * Reruns IdentityVerificationNavKt.showEntityPinVerificationScreen with the back-stack entry, nav
 * controller and content block captured when it was made, taking the Composer from invoke. The
 * constructor assigns fields in a different order than its parameters; this has no effect because
 * all are final and set before use.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ControllerContentInvoker2 implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavBackStackEntry backStackEntry;
    public final kotlin.jvm.functions.Function3 content;
    public final NavHostController navController;
    public ControllerContentInvoker2(int changed, NavBackStackEntry backStackEntry, NavHostController navController, kotlin.jvm.functions.Function3 content) {
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags go first and content last; the force bit turns a stored 0 into 1 before
        // adjustment.
        app.navigation.screens.IdentityVerificationNavKt.showEntityPinVerificationScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
