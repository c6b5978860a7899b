/*
 * Callback that hands the captured NavController, SignUpViewModel and message to
 * SignUpScreenKt2.handleHomeNavigation and returns Unit. Unlike FocusClearDialogAction, it does
 * not clear focus first.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class ShowDialogAction implements Function0 {
    public final NavController navigator;
    public final SignUpViewModel viewModelState;
    public final String message;

    public ShowDialogAction(NavController navController, SignUpViewModel signUpViewModel, String message) {
        this.navigator = navController;
        this.viewModelState = signUpViewModel;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        SignUpScreenKt2.handleHomeNavigation(this.navigator, this.viewModelState, this.message);
        return Unit.INSTANCE;
    }
}
