/*
 * Zero-argument callback that resets the password in the captured SignUpViewModel by calling
 * onPasswordChanged with an empty string, then returns Unit.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearInputAction implements Function0 {

    public final SignUpViewModel viewModelState;

    public ClearInputAction(SignUpViewModel viewModelState) {
        this.viewModelState = viewModelState;
    }

    @Override
    public final Object invoke() {
        this.viewModelState.onPasswordChanged("");
        return Unit.INSTANCE;
    }
}
