/*
 * Renders ForgotUsernameScreenKt.ForgotUsernameScreen with the stored navigator, coroutine scope,
 * user data, remember-me flag and dismiss callback. It carries two ints: $changeFlags goes through
 * updateChangedFlags after 1 is ORed in, while $flags is passed unchanged as the last argument.
 */
package app.login.ui3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginStateLambda2 implements Function2 {
    public final int $changeFlags;
    public final CoroutineScope $coroutineScope;
    public final int $flags;
    public final NavHostController $navigator;
    public final Function0 $onDismiss;
    public final boolean $rememberMe;
    public final UserDataPreference $userData;

    public LoginStateLambda2(NavHostController navController2, CoroutineScope coroutineScope, UserDataPreference userDataPreference, boolean z, Function0 function0, int i, int i2) {
        this.$navigator = navController2;
        this.$coroutineScope = coroutineScope;
        this.$userData = userDataPreference;
        this.$rememberMe = z;
        this.$onDismiss = function0;
        // The sixth constructor argument becomes $changeFlags and the seventh becomes $flags;
        // swapping them would change both values the screen receives.
        this.$changeFlags = i;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, a $changeFlags of 0 and a $flags of 16 reach the screen as
        // updateChangedFlags(1) and 16.
        ForgotUsernameScreenKt.ForgotUsernameScreen(this.$navigator, this.$coroutineScope, this.$userData, this.$rememberMe, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changeFlags | 1), this.$flags);
        return Unit.INSTANCE;
    }
}
