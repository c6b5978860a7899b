/*
 * Re-runs the profile info route with the captured navigation controller, inside the Composer
 * given to invoke.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final NavHostController navController;

    public ScreenLambda(NavHostController navController, int i) {
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags are always updateChangedFlags(1), passed after the Composer.
        ProfileInfoRouteKt.ProfileInfoRoute(this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
