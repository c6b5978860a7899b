/*
 * Replays PickupContent with a captured navigation controller and informational screen state,
 * carrying the caller's changed mask across.
 */
package app.pickup3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.pickup3.model.InformationalScreenState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressFormFlagsInvoker implements Function2 {
    /**
     * Changed mask from the first call. Invoke sets bit 0 before updateChangedFlags so
     * PickupContent is forced to run.
     */
    public final int $$changed;
    public final InformationalScreenState $formState;
    public final NavHostController $navController;

    public AddressFormFlagsInvoker(NavHostController navController2, InformationalScreenState informationalScreenState, int i) {
        this.$navController = navController2;
        this.$formState = informationalScreenState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws on the unboxing below. The argument has no
        // other use.
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        PickupScreens.PickupContent(this.$navController, this.$formState, p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
