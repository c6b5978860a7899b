/*
 * Adapts LoginScreenKt.showLoginContent to a two-argument function over a Composer. The
 * constructor captures the login state, a content slot, the login view model, a login callback,
 * two flags, the navigator, username and password strings, a change callback and the caller's
 * changed bits. Invoke passes them on in that same order.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.login.userlogin.event.LoginState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

import app.userlogin.flow.LoginViewModel;

public final class LoginScreenLambda implements Function2 {
    public final LoginState loginState;
    public final Function3 content;
    public final LoginViewModel viewState;
    public final Function0 onLogin;
    /**
     * Flags and strings are fixed per instance, so new values need a new wrapper.
     */
    public final boolean rememberMe;
    public final NavHostController navigator;
    public final String username;
    public final String password;
    public final boolean isLoading;
    /**
     * The change callback is passed through and is not called here.
     */
    public final Function1 onChange;
    public final int changed;

    public LoginScreenLambda(LoginState loginState, Function3 content, LoginViewModel viewState, Function0 onLogin,
            boolean rememberMe, NavHostController navigator, String username, String password, boolean isLoading,
            Function1 onChange, int changed) {
        this.loginState = loginState;
        this.content = content;
        this.viewState = viewState;
        this.onLogin = onLogin;
        this.rememberMe = rememberMe;
        this.navigator = navigator;
        this.username = username;
        this.password = password;
        this.isLoading = isLoading;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // Flags are 1 OR changed; for example, changed 2 yields 3 before updateChangedFlags.
        LoginScreenKt.showLoginContent(loginState, content, viewState, onLogin, rememberMe, navigator, username, password, isLoading, onChange, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
        return Unit.INSTANCE;
    }
}
