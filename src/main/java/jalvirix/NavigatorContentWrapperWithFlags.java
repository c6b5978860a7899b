/*
 * Calls SelriRelScreen.SelriRelCard again with the nav controller, the home state and the Composer
 * whenever the restart lambda runs.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SelriRelCard. It keeps the caller's flags so a restart passes them
 * on.
 */
public final class NavigatorContentWrapperWithFlags implements Function2 {

    public final SelriRelHomeState state;

    public final NavHostController navController;

    /**
     * Mask from the first constructor argument. It is the only one of the three captures that is
     * altered before use.
     */
    public final int changed;

    public NavigatorContentWrapperWithFlags(int changed, NavHostController navController, SelriRelHomeState state) {
        this.state = state;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // ORing with 1 only sets the lowest bit: 8 becomes 9, while 9 stays 9.
        SelriRelScreen.SelriRelCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.navController, (Composer) composer, this.state);
        return Unit.INSTANCE;
    }
}
