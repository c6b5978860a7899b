/*
 * Callback that sets the value of the SignUpViewModel's isVerifiedFlow state to false and returns
 * Unit.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetErrorFlagAction implements Function0 {
    public final SignUpViewModel viewModelState;

    public ResetErrorFlagAction(SignUpViewModel signUpViewModel) {
        this.viewModelState = signUpViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModelState.isVerifiedFlow().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
