/*
 * Recomposes the change delivery date screen, forwarding the captured navigation controller and
 * back stack entry with the invoke Composer to WelviNixScreensKt.changeDeliveryDateScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangeDeliveryDateBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final NavBackStackEntry $settings;
    public final int $secured;

    public ChangeDeliveryDateBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController) {
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The flags go last in this call; $secured | 1 turns 0 into 1 before updateChangedFlags.
        WelviNixScreensKt.changeDeliveryDateScreen(this.$stateHolder, this.$settings, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        return Unit.INSTANCE;
    }
}
