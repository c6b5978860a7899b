package app.navigation.screens;

import W2.c0_2;
import W2.j_2;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that restarts the delivery-hold options screen with the captured back-stack
 * entry and controller.
 */
public final class ServiceHostLambda implements Function2 {
    public final j_2 state;
    public final c0_2 navController;
    public final int changed;

    public ServiceHostLambda(int changed, j_2 state, c0_2 navController) {
        this.state = state;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // OR-ing 1 into the captured mask forces the restarted composable not to skip.
        DalleNorScreensKt.DalleNorOptionsScreen(ComposeUtils.updateChangedFlags(this.changed | 1), this.state, this.navController, composer);
        return Unit.INSTANCE;
    }
}
