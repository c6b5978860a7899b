/*
 * Recomposes the deliver-to-another-address screen, handing the captured navigation controller and
 * back stack entry, plus the invoke Composer, to WelviNixScreensKt.deliverAnotherAddressScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliverAnotherAddressBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final NavBackStackEntry $settings;
    public final int $secured;

    public DeliverAnotherAddressBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController) {
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The flags go last; $secured | 1 forces the lowest bit, so 4 becomes 5 ahead of
        // updateChangedFlags.
        WelviNixScreensKt.deliverAnotherAddressScreen(this.$stateHolder, this.$settings, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        return Unit.INSTANCE;
    }
}
