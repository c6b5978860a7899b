/*
 * Restart lambda for SelriRelScreen.AddressOrEmptyContent, replaying it with the captured home
 * state, visibility MutableState and nav controller plus the Composer from invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorStateContentWrapper implements Function2 {

    public final SelriRelHomeState state;

    public final MutableState visibility;

    public final NavHostController navController;

    /**
     * Uses the same capture order as NavigatorStateActionWrapper, and the changed argument is not
     * stored.
     */
    public NavigatorStateContentWrapper(SelriRelHomeState state, MutableState visibility, NavHostController navController, int changed) {
        this.state = state;
        this.visibility = visibility;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The mask is the constant 49 on every restart, independent of the caller.
        SelriRelScreen.AddressOrEmptyContent(this.state, this.visibility, this.navController, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
