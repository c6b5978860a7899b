/*
 * Re-runs the add-email-preference screen with the captured back stack entry and navigation
 * controller, inside the Composer given to invoke. It returns Unit.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldHostLambda implements Function2 {
    public final NavHostController navController;
    public final NavBackStackEntry state;
    public final int changed;

    public FieldHostLambda(int changed, NavBackStackEntry state, NavHostController navController) {
        this.navController = navController;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags come first: the saved value with its lowest bit set, after updateChangedFlags.
        // The entry, the controller and the Composer follow.
        EmailPreferencesScreens.AddEmailPrefScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.state, this.navController, composer);
        return Unit.INSTANCE;
    }
}
