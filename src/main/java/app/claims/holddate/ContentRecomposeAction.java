/*
 * Recomposition lambda that redraws ProfileScreens.HelpSection with the captured NavHostController
 * and callback. The stored flags get their lowest bit set before updateChangedFlags, so a saved 4
 * is passed on as updateChangedFlags(5).
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeAction implements Function2 {

    public final NavHostController navController;

    public final Function0 callback;

    /**
     * Flags supplied at construction and reused on every invoke.
     */
    public final int chargeFlag;

    public ContentRecomposeAction(NavHostController navController2, Function0 function0, int changedFlags) {
        this.navController = navController2;
        this.callback = function0;
        this.chargeFlag = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        ProfileScreens.HelpSection(this.navController, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.chargeFlag | 1));
        return Unit.INSTANCE;
    }
}
