/*
 * Recomposes the shipping notification screen, passing the captured navigation controller and
 * content lambda, with the invoke Composer, to ShipScreens.ShippingNotificationScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShippingNotificationBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final Function3 $content;

    public ShippingNotificationBlock(int i, NavHostController navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$content = function3;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The flags come first and are the fixed value updateChangedFlags(1); the content lambda
        // goes after the Composer.
        ShipScreens.ShippingNotificationScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.$stateHolder, composer, this.$content);

        return Unit.INSTANCE;
    }
}
