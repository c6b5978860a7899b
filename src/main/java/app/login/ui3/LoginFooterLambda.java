/*
 * Renders LoginScreenKt.markTooManyAttempts with the stored view model and click callback, using
 * the saved $changeFlags with the low bit forced on.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginFooterLambda implements Function2 {
    public final int $changeFlags;
    public final Function0 $onClick;
    public final LoginViewModel $viewModel;

    public LoginFooterLambda(LoginViewModel loginViewModel, Function0 function0, int i) {
        this.$viewModel = loginViewModel;
        this.$onClick = function0;
        this.$changeFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A stored $changeFlags of 0 reaches updateChangedFlags as 1, and a stored 6 reaches it as
        // 7.
        LoginScreenKt.markTooManyAttempts(this.$viewModel, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changeFlags | 1));
        return Unit.INSTANCE;
    }
}
