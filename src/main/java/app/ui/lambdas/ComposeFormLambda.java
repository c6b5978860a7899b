/*
 * Captures the navigation controller, both view models, the title and a changed mask, then replays
 * WelcomeScreens.OnboardingScreen with them each time Compose invokes it with a Composer. The
 * preference model is passed before the email alert model, in the order OnboardingScreen receives
 * them.
 */
package app.ui.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda Composable content for Compose UI.
 */
public final class ComposeFormLambda implements Function2 {
    public final int changed;
    public final NavHostController navigator;
    public final EmailAlertViewModel listener;
    public final PreferenceViewModel session;
    public final String title;

    public ComposeFormLambda(NavHostController navController2, PreferenceViewModel preferenceViewModel, EmailAlertViewModel emailAlertViewModel, String title, int changed) {
        this.navigator = navController2;
        this.session = preferenceViewModel;
        this.listener = emailAlertViewModel;
        this.title = title;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored mask is ORed with 1 first, so a captured 0 reaches updateChangedFlags as 1.
        WelcomeScreens.OnboardingScreen(this.navigator, this.session, this.listener, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
