/*
 * Holds a navigation controller, a content function, account state and event objects, a
 * globalization event and an onboarding view model, and hands all of them to PreferencesRoute each
 * time it is invoked with a Composer.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import app.account.AccountUserEvent;
import app.account.AccountUserState;
import app.globalization.GlobalizationEvent;
import onboarding3.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentWrapperWithState implements Function2 {
    /**
     * Typed as NavController but cast to NavHostController in invoke, so a plain NavController is
     * accepted here and fails with ClassCastException only when the callback runs.
     */
    public final NavController navigator;
    public final Function3 content;
    public final AccountUserState viewState;
    public final AccountUserEvent viewModel;
    public final GlobalizationEvent resources;
    public final OnboardingViewModel callbacks;

    public ContentWrapperWithState(NavController navController, Function3 function3, AccountUserState accountUserState, AccountUserEvent accountUserEvent, GlobalizationEvent globalizationEvent, OnboardingViewModel onboardingViewModel, int i) {
        this.navigator = navController;
        this.content = function3;
        this.viewState = accountUserState;
        this.viewModel = accountUserEvent;
        this.resources = globalizationEvent;
        this.callbacks = onboardingViewModel;
    }


    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // The flags come from the constant 1 alone, so no caller-supplied change bits reach
        // PreferencesRoute.
        UserPreferencesScreenKt.PreferencesRoute((androidx.navigation.NavHostController) this.navigator, this.content, this.viewState, this.viewModel, this.resources, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
