/*
 * Recomposes the access point screen. The constructor captures a navigation controller, a back
 * stack entry, a content lambda and an int of caller flags. Each invoke call hands these, with the
 * supplied Composer, to WelviNixLocationScreensKt.accessPointScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AccessPointBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final NavBackStackEntry $settings;
    public final Function3 $content;
    /**
     * Caller flags, stored as given; invoke sets bit 0 on a copy and leaves this final field
     * unchanged.
     */
    public final int $secured;

    public AccessPointBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$content = function3;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The flags are $secured with its lowest bit set, so 4 becomes 5 and 0 becomes 1, then
        // passed through updateChangedFlags.
        WelviNixLocationScreensKt.accessPointScreen(this.$stateHolder, this.$settings, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        // Function2 must return an Object, so Unit.INSTANCE stands in for no result.
        return Unit.INSTANCE;
    }
}
