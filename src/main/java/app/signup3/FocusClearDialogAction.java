package app.signup3;

import androidx.compose.ui.focus.o_2;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.Navigator;

/**
 * Function0 that clears focus and then runs home-navigation handling.
 */
public final class FocusClearDialogAction implements Function0 {
    public final o_2 focusManager;
    public final Navigator navigator;
    public final SignUpViewModel viewModelState;
    public final String message;

    public FocusClearDialogAction(o_2 focusManager, Navigator navigator, SignUpViewModel signUpViewModel, String message) {
        this.focusManager = focusManager;
        this.navigator = navigator;
        this.viewModelState = signUpViewModel;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Focus is cleared first, with the true argument, before navigating.
        this.focusManager.u(true);
        SignUpScreenKt2.handleHomeNavigation(this.navigator, this.viewModelState, this.message);
        return Unit.INSTANCE;
    }
}
