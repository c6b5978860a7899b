/*
 * Reruns ContactPickerScreensKt.pickAddressFromContactScreen with the nav controller and
 * back-stack entry captured at construction, in a Composer-and-flags restart shape. The
 * constructor takes the entry before the controller, but the target expects the controller first,
 * so the two must not be swapped when editing the call.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ControllerOwnerInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavHostController navController;
    public final NavBackStackEntry backStackEntry;
    public ControllerOwnerInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer comes from the first invoke argument; an argument of the wrong type fails
        // here with a ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The controller, entry and composer, then the stored flags with bit 1 set.
        app.navigation.screens.ContactPickerScreensKt.pickAddressFromContactScreen(this.navController, this.backStackEntry, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
