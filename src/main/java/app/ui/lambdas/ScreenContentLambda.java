/*
 * Composable lambda that draws WelcomeScreens.LoadingOverlay for the captured PreferenceViewModel,
 * passing on the caller's Composer and flags from updateChangedFlags(1).
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Besides the Compose arguments, this view model is the only input LoadingOverlay receives.
     */
    public final PreferenceViewModel state;

    public ScreenContentLambda(PreferenceViewModel preferenceViewModel, int i) {
        this.state = preferenceViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        WelcomeScreens.LoadingOverlay(this.state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
