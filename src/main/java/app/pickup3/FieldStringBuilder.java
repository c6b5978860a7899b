/*
 * Renders the TopBar composable with a captured navigation controller whenever Compose invokes it
 * with a Composer, returning Unit.
 */
package app.pickup3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldStringBuilder implements Function2 {
    public final NavHostController $navController;

    public FieldStringBuilder(int i, NavHostController navController2) {
        this.$navController = navController2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the constant 1. The Integer argument above is unboxed only.
        PickupScreens.TopBar(this.$navController, p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
