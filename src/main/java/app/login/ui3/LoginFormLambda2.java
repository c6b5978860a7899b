/*
 * Renders LoginScreenKt.showLoginAttemptMessage with the stored view model, navigator, email and
 * remember-me flag on the given Composer. It forwards $changeFlags with bit 0 set.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginFormLambda2 implements Function2 {
    public final int $changeFlags;

    public final String $email;
    public final boolean $rememberMe;
    public final NavHostController $navigator;
    public final LoginViewModel $viewModel;

    public LoginFormLambda2(LoginViewModel loginViewModel, NavHostController navController2, String str, boolean z, int i) {
        this.$viewModel = loginViewModel;
        this.$navigator = navController2;
        // The email and remember-me flag are fixed when the object is built, so passing different
        // values needs a new instance.
        this.$email = str;
        this.$rememberMe = z;
        this.$changeFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, a $changeFlags of 2 is passed into updateChangedFlags as 3.
        LoginScreenKt.showLoginAttemptMessage(this.$viewModel, this.$navigator, this.$email, this.$rememberMe, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changeFlags | 1));
        return Unit.INSTANCE;
    }
}
