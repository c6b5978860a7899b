/*
 * Re-runs the consent setting route with the captured navigation controller, context and back
 * stack entry, inside the Composer given to invoke. It returns Unit.
 */
package app.navigation.screens;

import android.content.Context;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextSlotLambda implements Function2 {
    public final NavHostController navController;
    public final Context context;
    public final NavBackStackEntry state;
    public final int changed;

    public ContextSlotLambda(int changed, NavBackStackEntry state, NavHostController navController, Context context) {
        this.navController = navController;
        this.context = context;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The controller comes before the entry here, unlike the screens that take the entry
        // first. The saved flags get their lowest bit set and go last.
        SettingsRoutesKt.ConsentSettingRoute(this.navController, this.context, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
