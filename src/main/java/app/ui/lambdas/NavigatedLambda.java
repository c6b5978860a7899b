/*
 * Composable lambda that captures a NavController and a GlobalizationEvent and draws
 * WelcomeScreenKt2.WelcomeScreen with them, using the caller's Composer and flags from
 * updateChangedFlags(1).
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.globalization.GlobalizationEvent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatedLambda implements Function2 {
    public final NavController navigator;
    /**
     * Passed as WelcomeScreen's second argument, between the navigator and the Composer.
     */
    public final GlobalizationEvent item;

    public NavigatedLambda(NavController navigator, GlobalizationEvent globalizationEvent, int i) {
        this.navigator = navigator;
        this.item = globalizationEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        WelcomeScreenKt2.WelcomeScreen(this.navigator, this.item, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
