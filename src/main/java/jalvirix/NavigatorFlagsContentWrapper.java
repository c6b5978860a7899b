/*
 * Restart lambda for SelriRelScreen.AddressDetailsCard. It keeps the nav controller, the home
 * state and the caller's changed flags, and replays the call with the Composer passed to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorFlagsContentWrapper implements Function2 {

    public final NavHostController navController;

    public final SelriRelHomeState state;

    public final int changed;

    public NavigatorFlagsContentWrapper(int changed, NavHostController navController, SelriRelHomeState state) {
        this.navController = navController;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Arguments go in the order flags, nav controller, Composer, state. A captured 4 is sent
        // as 5 after the OR with 1.
        SelriRelScreen.AddressDetailsCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.navController, (Composer) composer, this.state);
        return Unit.INSTANCE;
    }
}
