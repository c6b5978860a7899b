/*
 * Recomposes the guest label screen from a captured navigation controller and content lambda,
 * passing them with the invoke Composer to ShipScreens.GuestLabelScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GuestLabelBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final Function3 $content;

    public GuestLabelBlock(int i, NavHostController navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$content = function3;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();

        // The flags are the fixed value updateChangedFlags(1), not taken from any field, and the
        // content lambda is passed last, after the Composer.
        ShipScreens.GuestLabelScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.$stateHolder, composer, this.$content);

        return Unit.INSTANCE;
    }
}
