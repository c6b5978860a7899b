/*
 * Re-runs the settings menu route with the captured navigation controller and context, inside the
 * Composer given to invoke.
 */
package app.navigation.screens;

import android.content.Context;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextFieldHostLambda implements Function2 {
    public final NavHostController navController;
    public final Context context;

    public ContextFieldHostLambda(int i, NavHostController navController, Context context) {
        this.navController = navController;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags are always updateChangedFlags(1) and go last, after the Composer.
        SettingsRoutesKt.MenuRoute(this.navController, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
