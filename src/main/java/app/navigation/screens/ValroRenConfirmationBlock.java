/*
 * Recomposes the ValroRen confirmation screen, forwarding the captured back stack entry,
 * navigation controller and content lambda, with the invoke Composer, to
 * ValroRenConfirmationScreensKt.valroRenConfirmationScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ValroRenConfirmationBlock implements Function2 {
    public final NavBackStackEntry $settings;
    public final NavHostController $stateHolder;
    public final Function3 $content;
    /**
     * Caller flags, kept as given; the copy used in invoke gets bit 0 set.
     */
    public final int $secured;

    public ValroRenConfirmationBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Function3 function3) {
        this.$settings = navBackStackEntry;
        this.$stateHolder = navController;
        this.$content = function3;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The entry precedes the controller here; a $secured of 2 becomes 3 before
        // updateChangedFlags.
        ValroRenConfirmationScreensKt.valroRenConfirmationScreen(this.$settings, this.$stateHolder, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        return Unit.INSTANCE;
    }
}
