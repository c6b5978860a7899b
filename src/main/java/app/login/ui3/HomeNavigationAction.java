/*
 * Renders LoginScreenKt.handleUnverifiedEmail with the stored content function, login view model,
 * resend callback and email on the given Composer. The saved $changeFlags is passed with bit 0 set
 * through updateChangedFlags.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeNavigationAction implements Function2 {
    public final int $changeFlags;

    public final String $email;
    public final Function3 $content;
    public final LoginViewModel $loginViewModel;
    public final Function0 $onResend;

    public HomeNavigationAction(Function3 function3, LoginViewModel loginViewModel, Function0 function0, String str, int i) {
        this.$content = function3;
        this.$loginViewModel = loginViewModel;
        this.$onResend = function0;
        this.$email = str;
        // $changeFlags is stored as given, and invoke ORs in 1, so 8 becomes 9 while 9 stays 9.
        this.$changeFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The three-argument content function is passed straight through; this class never calls
        // it itself.
        LoginScreenKt.handleUnverifiedEmail(this.$content, this.$loginViewModel, this.$onResend, this.$email, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changeFlags | 1));
        return Unit.INSTANCE;
    }
}
