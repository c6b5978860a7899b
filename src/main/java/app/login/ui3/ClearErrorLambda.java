/*
 * Holds a LoginViewModel and, when invoked with no arguments, passes an empty string to its
 * onUserNameChanged, then returns Unit.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearErrorLambda implements Function0 {
    public final LoginViewModel state;

    public ClearErrorLambda(LoginViewModel state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.onUserNameChanged("");
        return Unit.INSTANCE;
    }
}
