package app.navigation.screens;

import W2.c0_2;
import androidx.compose.runtime.Composer;
import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the guest label screen; the int argument is discarded.
 */
public final class GuestLabelBlock implements Function2 {
    public final c0_2 $stateHolder;
    public final Function3 $content;

    public GuestLabelBlock(int i, c0_2 navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$content = function3;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();

        // Constant flags of 1, since no flags field exists.
        ShipScreens.GuestLabelScreen(U0_2.a(1), this.$stateHolder, composer, this.$content);

        return Unit.INSTANCE;
    }
}
