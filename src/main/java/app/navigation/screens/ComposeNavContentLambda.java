/*
 * Re-runs TrackingScreens.showSignatureScreen with the captured navigation controller and the
 * Composer given at call time.
 */
package app.navigation.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeNavContentLambda implements Function2 {
    public final NavController navController;

    public ComposeNavContentLambda(NavController navController, int unused) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A fixed mask of 1 is normalised by updateChangedFlags; the incoming changed value is
        // only checked as an Integer and otherwise dropped.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingScreens.showSignatureScreen(navController, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
