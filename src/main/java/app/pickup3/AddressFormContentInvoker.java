/*
 * Replays PickupScreen with a captured navigation controller, informational screen state and
 * context handler when Compose invokes it with a Composer. The Integer argument is unboxed only,
 * and Unit is returned.
 */
package app.pickup3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.pickup3.model.ContextHandler;
import app.pickup3.model.InformationalScreenState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressFormContentInvoker implements Function2 {
    public final InformationalScreenState $formState;
    public final NavHostController $navController;
    public final ContextHandler $contextHandler;

    public AddressFormContentInvoker(NavHostController navController2, InformationalScreenState informationalScreenState, ContextHandler cb, int i) {
        this.$navController = navController2;
        this.$formState = informationalScreenState;
        this.$contextHandler = cb;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The three captured values go in constructor order, followed by flags built from the
        // constant 1.
        PickupScreens.PickupScreen(this.$navController, this.$formState, this.$contextHandler, p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
