package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import navigation.NavController2;
import androidx.compose.runtime.Composer;
import composeruntime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry point for the login attempt message, carrying the email and remember-me
 * flag.
 */
public final class LoginFormLambda2 implements Function2 {
    public final int $changeFlags;

    public final String $email;
    public final boolean $rememberMe;
    public final NavController2 $navigator;
    public final LoginViewModel $viewModel;

    public LoginFormLambda2(LoginViewModel loginViewModel, NavController2 navController2, String str, boolean z, int i) {
        this.$viewModel = loginViewModel;
        this.$navigator = navController2;
        this.$email = str;
        this.$rememberMe = z;
        this.$changeFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is forced on so the re-invoked composable updates; the remaining bits come from
        // the captured flags.
        LoginScreenKt.showLoginAttemptMessage(this.$viewModel, this.$navigator, this.$email, this.$rememberMe, composer, ComposeUtils.updateChangedFlags(this.$changeFlags | 1));
        return Unit.INSTANCE;
    }
}
