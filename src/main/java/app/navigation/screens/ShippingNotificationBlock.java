package app.navigation.screens;

import W2.c0_2;
import androidx.compose.runtime.Composer;
import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the shipping notification screen; the constructor's int is dropped.
 */
public final class ShippingNotificationBlock implements Function2 {
    public final c0_2 $stateHolder;
    public final Function3 $content;

    public ShippingNotificationBlock(int i, c0_2 navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$content = function3;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // Passes a constant 1 rather than captured flags, since no flags field is stored.
        ShipScreens.ShippingNotificationScreen(U0_2.a(1), this.$stateHolder, composer, this.$content);

        return Unit.INSTANCE;
    }
}
