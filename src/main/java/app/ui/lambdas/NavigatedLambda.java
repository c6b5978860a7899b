package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.globalization.GlobalizationEvent;

import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the welcome screen for the navigator and the globalization event.
 * The int argument is ignored.
 */
public final class NavigatedLambda implements Function2 {
    public final W2.m navigator;
    public final GlobalizationEvent item;

    public NavigatedLambda(W2.m navigator, GlobalizationEvent globalizationEvent, int i) {
        this.navigator = navigator;
        this.item = globalizationEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The child gets fresh changed flags; the incoming value is discarded.
        int changedFlags = U0_2.a(1);
        WelcomeScreenKt2.WelcomeScreen(this.navigator, this.item, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
