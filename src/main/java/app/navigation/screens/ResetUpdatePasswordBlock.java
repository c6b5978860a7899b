/*
 * Recomposes the reset/update password screen, passing the captured content lambda, navigation
 * controller and back stack entry, with the invoke Composer, to
 * LoginDestinationsKt.resetUpdatePasswordScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ResetUpdatePasswordBlock implements Function2 {
    public final Function3 $content;
    public final NavHostController $stateHolder;
    public final NavBackStackEntry $settings;
    /**
     * Caller flags; invoke forces bit 0 on a copy each time.
     */
    public final int $secured;

    public ResetUpdatePasswordBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Function3 function3) {
        this.$content = function3;
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The content lambda leads the arguments here; a $secured of 8 becomes 9 before
        // updateChangedFlags.
        LoginDestinationsKt.resetUpdatePasswordScreen(this.$content, this.$stateHolder, this.$settings, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        return Unit.INSTANCE;
    }
}
