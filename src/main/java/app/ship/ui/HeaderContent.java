package app.ship.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws the ship navigation bar; the int argument is unused.
 */
public final class HeaderContent implements Function2 {
    public final W2.c0_2 navController;

    public HeaderContent(W2.c0_2 navController, int value) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        // Uses a fixed mask of 1.
        ShipLayout.ShipNavigation(navController, (Composer) obj, F0.U0_2.a(1));
        return Unit.INSTANCE;
    }
}
