/*
 * Callback that first clears focus with force set to true, then passes the captured navigator,
 * view model and message to SignUpScreenKt2.handleHomeNavigation. ShowDialogAction performs the
 * same navigation call without the focus step.
 */
package app.signup3;

import androidx.compose.ui.focus.FocusManager;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class FocusClearDialogAction implements Function0 {
    public final FocusManager focusManager;
    public final NavController navigator;
    public final SignUpViewModel viewModelState;
    public final String message;

    public FocusClearDialogAction(FocusManager focusManager, NavController navigator, SignUpViewModel signUpViewModel, String message) {
        this.focusManager = focusManager;
        this.navigator = navigator;
        this.viewModelState = signUpViewModel;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Focus is cleared first so that no field still holds focus when handleHomeNavigation
        // runs.
        this.focusManager.clearFocus(true);
        SignUpScreenKt2.handleHomeNavigation(this.navigator, this.viewModelState, this.message);
        return Unit.INSTANCE;
    }
}
