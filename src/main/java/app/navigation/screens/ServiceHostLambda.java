/*
 * Re-runs the options screen with the captured back stack entry and navigation controller, inside
 * the Composer given to invoke. It returns Unit.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceHostLambda implements Function2 {
    public final NavBackStackEntry state;
    public final NavHostController navController;
    public final int changed;

    public ServiceHostLambda(int changed, NavBackStackEntry state, NavHostController navController) {
        this.state = state;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The entry comes before the controller. The saved flags get their lowest bit set, go
        // through updateChangedFlags and are passed last.
        DalleNorScreensKt.DalleNorOptionsScreen(this.state, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
