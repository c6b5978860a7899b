/*
 * Restart lambda for SelriRelScreenKt.DeliveryTypeSummary, replaying it with the captured nav
 * controller and home state and the Composer given to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorContentWrapper implements Function2 {

    public final NavHostController navController;

    public final SelriRelHomeState state;

    public NavigatorContentWrapper(int changed, NavHostController navController, SelriRelHomeState state) {
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The Composer comes from the first argument, and the cast throws if that argument is
        // anything else. The flags are the constant 1.
        SelriRelScreenKt.DeliveryTypeSummary(this.navController, this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
