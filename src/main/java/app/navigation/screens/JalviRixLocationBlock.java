/*
 * Recomposes the JalviRix location home screen, forwarding a captured back stack entry, navigation
 * controller, Android Context and content lambda, with the invoke Composer, to
 * WelviNixScreensKt.jalviRixLocationHomeScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class JalviRixLocationBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final Function3 $content;
    public final Context $context;
    public final NavBackStackEntry $settings;
    /**
     * Caller flags; invoke sets bit 0 on a copy of them before each use.
     */
    public final int $secured;

    public JalviRixLocationBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Context context, Function3 function3) {
        this.$stateHolder = navController;
        this.$content = function3;
        this.$context = context;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The argument order is flags, entry, controller, context, Composer, then content; a
        // $secured of 2 becomes 3.
        WelviNixScreensKt.jalviRixLocationHomeScreen(RecomposeScopeImplKt.updateChangedFlags($secured | 1), this.$settings, this.$stateHolder, this.$context, composer, this.$content);

        return Unit.INSTANCE;
    }
}
