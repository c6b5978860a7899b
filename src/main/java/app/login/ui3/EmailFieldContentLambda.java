/*
 * Renders LoginScreens2.inputErrorMessage with the stored email input, password input and login
 * view model on the given Composer. It passes the saved $flags with the low bit set through
 * updateChangedFlags.
 */
package app.login.ui3;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailFieldContentLambda implements Function2 {
    public final int $flags;

    public final InputWrapper emailInput;
    public final LoginViewModel loginViewModel;
    public final InputWrapper passwordInput;

    public EmailFieldContentLambda(InputWrapper inputWrapper, InputWrapper inputWrapper2, LoginViewModel loginViewModel, int i) {
        this.emailInput = inputWrapper;
        this.passwordInput = inputWrapper2;
        this.loginViewModel = loginViewModel;
        // $flags is stored exactly as passed and combined with 1 only at call time, so a stored 4
        // is sent on as 5, and a stored 5 stays 5.
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        LoginScreens2.inputErrorMessage(this.emailInput, this.passwordInput, this.loginViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
