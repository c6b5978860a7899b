/*
 * Re-runs the home screen with the captured navigation controller, back stack entry and content
 * slot, inside the Composer given to invoke. It returns Unit.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HostedSlotLambda implements Function2 {
    public final NavHostController navController;
    public final NavBackStackEntry state;
    public final Function3 content;
    public final int changed;

    public HostedSlotLambda(int changed, NavBackStackEntry state, NavHostController navController, Function3 content) {
        this.navController = navController;
        this.state = state;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The controller comes before the entry, then the content slot and the Composer. The saved
        // flags get their lowest bit set and go last.
        DalleNorScreensKt.DalleNorHomeScreen(this.navController, this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
