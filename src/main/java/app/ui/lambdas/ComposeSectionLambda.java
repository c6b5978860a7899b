/*
 * Stores a navigation controller and a globalization event and redraws
 * WelcomeScreenKt2.BottomActionBar with them whenever Compose calls invoke with a Composer and an
 * Integer changed count.
 */
package app.ui.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.globalization.GlobalizationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda Composable content for Compose UI.
 */
public final class ComposeSectionLambda implements Function2 {
    public final GlobalizationEvent controller;
    public final NavHostController navigator;

    public ComposeSectionLambda(NavHostController navController2, GlobalizationEvent globalizationEvent, int unused) {
        this.navigator = navController2;
        this.controller = globalizationEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both fields are final, so the bar receives the same two objects on every call; a
        // different controller or event needs a new instance.
        WelcomeScreenKt2.BottomActionBar(this.navigator, this.controller, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
