/*
 * Restart lambda that calls SelriRelScreens.ConfirmationCard again with the captured nav
 * controller and enabled value and the Composer handed to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorBooleanContentWrapper implements Function2 {

    public final boolean enabled;

    public final NavHostController navController;

    public NavigatorBooleanContentWrapper(int changed, NavHostController navController, boolean enabled) {
        this.enabled = enabled;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The mask passed to updateChangedFlags is the constant 7. The constructor's changed value
        // plays no part.
        SelriRelScreens.ConfirmationCard(RecomposeScopeImplKt.updateChangedFlags(7), this.navController, (Composer) composer, this.enabled);
        return Unit.INSTANCE;
    }
}
