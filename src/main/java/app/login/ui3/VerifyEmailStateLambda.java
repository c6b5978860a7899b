/*
 * Renders VerifyEmailScreenKtKt.handleVerifyResponse with the stored verify-email state, content
 * function, navigator, login view model, login state, email, password, remember-me flag and
 * verify-email view model. The Composer comes from the first invoke argument, and the change flags
 * are built from 1.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import com.galberio.mobile.android.login.userlogin.event.LoginState;
import com.galberio.mobile.android.login.userlogin.repository.VerifyEmailState;
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;

import androidx.navigation.NavHostController;
import app.userlogin.flow.LoginViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VerifyEmailStateLambda implements Function2 {
    public final Function3 $content;
    public final String $email;
    public final NavHostController $navigator;
    public final String $password;
    public final boolean $rememberMe;
    public final LoginState $state;
    public final LoginViewModel $viewModel;
    public final VerifyEmailState $verifyEmailState;
    public final VerifyEmailViewModel $verifyEmailViewModel;

    /**
     * The two strings are stored as email and then password, and the call passes them in that same
     * order, so swapping the constructor arguments would swap them in the handler.
     */
    public VerifyEmailStateLambda(VerifyEmailState verifyEmailState, Function3 function3, NavHostController navController2, LoginViewModel loginViewModel, LoginState loginState, String str, String str2, boolean z, VerifyEmailViewModel verifyEmailViewModel, int i) {
        this.$verifyEmailState = verifyEmailState;
        this.$content = function3;
        this.$navigator = navController2;
        this.$viewModel = loginViewModel;
        this.$state = loginState;
        this.$email = str;
        this.$password = str2;
        this.$rememberMe = z;
        this.$verifyEmailViewModel = verifyEmailViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Every invoke passes the same captured verify-email state and login state, so passing
        // newer values requires a new instance.
        VerifyEmailScreenKtKt.handleVerifyResponse(this.$verifyEmailState, this.$content, this.$navigator, this.$viewModel, this.$state, this.$email, this.$password, this.$rememberMe, this.$verifyEmailViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
