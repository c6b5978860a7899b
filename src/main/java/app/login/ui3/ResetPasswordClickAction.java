/*
 * When invoked, clears resetPasswordInProgress and then checks AppConfig.pendingPasswordReset. If
 * that flag is not set, it clears the password when remember-me is on and navigates to the reset
 * password screen; if it is set, the flag is consumed and no navigation happens. resetLoginState
 * is called last in every case.
 */
package app.login.ui3;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import app.userlogin.flow.LoginViewModel;
import androidx.navigation.NavHostController;
import app.support.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPasswordClickAction implements Function0 {
    public final LoginViewModel $loginViewModel;
    public final NavHostController $navigator;
    public final boolean $rememberMe;

    public ResetPasswordClickAction(LoginViewModel loginViewModel, boolean z, NavHostController navController2) {
        this.$loginViewModel = loginViewModel;
        this.$rememberMe = z;
        this.$navigator = navController2;
    }

    @Override
    public final Object invoke() {
        LoginViewModel loginViewModel = this.$loginViewModel;
        loginViewModel.resetPasswordInProgress.setValue(Boolean.FALSE);
        boolean z = this.$rememberMe;
        // The password is cleared only when remember-me is true and no reset is pending; when
        // remember-me is false, the password is kept.
        if (z && !AppConfig.pendingPasswordReset) {
            loginViewModel.onPasswordChanged("");
        }
        // The pending flag is read again here, and clearing it means the next click takes the
        // navigation branch.
        if (AppConfig.pendingPasswordReset) {
            AppConfig.pendingPasswordReset = false;
        } else {
            // The remember-me flag is boxed and handed to the destination, and the 2 is passed as
            // given.
            LoginAndSignUpDestination.ResetPasswordScreen screen = new LoginAndSignUpDestination.ResetPasswordScreen(2, Boolean.valueOf(z));
            this.$navigator.navigate(new ResetPasswordNavOptions(), screen);
        }
        loginViewModel.resetLoginState();
        return Unit.INSTANCE;
    }
}
