/*
 * Restart lambda for JalviRixLocationPreferencesKt.UnsavedChangesDialog. It captures the home
 * state, the visibility MutableState, the nav controller and the caller's flags, and invoke
 * repeats the call with the Composer it receives.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelStateContentWrapper implements Function2 {

    public final SelriRelHomeState state;

    public final MutableState visibility;

    public final NavHostController navController;

    /**
     * Mask handed to the constructor. invoke ORs in 1 before updateChangedFlags, so 4 is sent as 5
     * and 5 stays 5.
     */
    public final int changed;

    public ViewModelStateContentWrapper(SelriRelHomeState state, MutableState visibility, NavHostController navController, int changed) {
        this.state = state;
        this.visibility = visibility;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        JalviRixLocationPreferencesKt.UnsavedChangesDialog(this.state, this.visibility, this.navController, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
