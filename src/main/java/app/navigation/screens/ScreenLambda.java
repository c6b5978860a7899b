package app.navigation.screens;

import W2.c0_2;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the profile info route; the int constructor argument is unused.
 */
public final class ScreenLambda implements Function2 {
    public final c0_2 navController;

    public ScreenLambda(c0_2 navController, int i) {
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Fixed changed mask of 1, passed last as this callee expects.
        ProfileInfoRouteKt.ProfileInfoRoute(this.navController, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
