/*
 * Recomposes the social sign-up screen by forwarding the captured navigation controller, content
 * lambda and back stack entry, with the invoke Composer, to
 * LoginDestinationsKt.socialSignUpScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SocialSignUpBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final Function3 $content;
    public final NavBackStackEntry $settings;
    /**
     * Caller flags; invoke forces bit 0 on a copy of them.
     */
    public final int $secured;

    public SocialSignUpBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$content = function3;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The flags go last: a $secured of 0 becomes updateChangedFlags(1), and 4 becomes
        // updateChangedFlags(5).
        LoginDestinationsKt.socialSignUpScreen(this.$stateHolder, this.$content, this.$settings, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        return Unit.INSTANCE;
    }
}
