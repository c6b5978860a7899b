/*
 * Re-invokes SelriRelScreen.SelriRelContent with the home state, the visibility MutableState, the
 * nav controller and the Composer given to invoke. This is the SelriRelScreen variant, not the
 * SelriRelScreens one that NavigatorActionContentWrapper calls, and its arguments come in a
 * different order.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SelriRelContent, capturing the home state, the visibility state and
 * the navController.
 */
public final class NavigatorStateActionWrapper implements Function2 {

    public final SelriRelHomeState state;

    public final MutableState visibility;

    public final NavHostController navController;

    /**
     * The trailing changed argument is dropped. invoke always sends the fixed mask 49 instead.
     */
    public NavigatorStateActionWrapper(SelriRelHomeState state, MutableState visibility, NavHostController navController, int changed) {
        this.state = state;
        this.visibility = visibility;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        SelriRelScreen.SelriRelContent(this.state, this.visibility, this.navController, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
