/*
 * Redraws AppSettingsScreenKt.HelpItem from a Composer callback, passing the captured navigation
 * controller, the received composer and updated change flags.
 */
package app.settings3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class StateLambda implements Function2 {
    /**
     * The only captured reference; every redraw of this instance uses the same controller.
     */
    public final NavHostController navigator;

    public StateLambda(int changed, NavHostController navController2) {
        this.navigator = navController2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        NavHostController navController2 = this.navigator;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppSettingsScreenKt.HelpItem(navController2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
