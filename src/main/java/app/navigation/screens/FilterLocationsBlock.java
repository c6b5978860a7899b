/*
 * Recomposes the location filter screen by passing the captured back stack entry and navigation
 * controller, with the invoke Composer, to WelviNixScreensKt.filterLocationsScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterLocationsBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final NavBackStackEntry $settings;
    public final int $secured;

    public FilterLocationsBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController) {
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The flags lead the argument list; a $secured of 6 becomes 7 before updateChangedFlags.
        WelviNixScreensKt.filterLocationsScreen(RecomposeScopeImplKt.updateChangedFlags($secured | 1), this.$settings, this.$stateHolder, composer);

        return Unit.INSTANCE;
    }
}
