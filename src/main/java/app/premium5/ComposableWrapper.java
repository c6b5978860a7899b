package app.premium5;

import F0.U0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import premium.enrollment.PremiumInfoState;

import W2.m;

/**
 * Composable lambda that draws the options section; the constructor's change flags are dropped and
 * fixed flags of 1 are used instead.
 */
public final class ComposableWrapper implements Function2 {
    public final PremiumInfoState state;
    public final m navigator;

    public ComposableWrapper(int $changed, m navigator, PremiumInfoState state) {
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int $changed = U0_2.a(1);
        PremiumScreens.OptionsSection($changed, this.navigator, composer, this.state);
        return Unit.INSTANCE;
    }
}
