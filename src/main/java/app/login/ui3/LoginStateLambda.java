/*
 * Re-invokes LoginScreenKt.showLoginErrors with ten values captured at construction, among them a
 * LoginState, a LoginViewModel, callbacks, a Context and a NavHostController, plus the composer it
 * receives, then returns Unit. Each captured value is final, so every re-run passes the same login
 * state and credentials; a changed state reaches the callee only through a new instance.
 */
package app.login.ui3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.event.LoginState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoginStateLambda implements Function2 {
    /**
     * Passed first, ahead of the view model and the two callbacks.
     */
    public final LoginState loginState;
    public final LoginViewModel state;
    public final Function0 onAction;
    public final Function3 content;
    public final Context context;
    public final Function1 onNavigate;
    public final NavHostController navigator;
    public final boolean enabled;
    /**
     * Email and password are held as plain strings for the life of this object and forwarded in
     * that order after enabled.
     */
    public final String email;
    public final String password;
    public final int changedFlags;

    public LoginStateLambda(LoginState loginState, LoginViewModel state, Function0 onAction, Function3 content, Context context, Function1 onNavigate, NavHostController navigator, boolean enabled, String email, String password, int changedFlags) {
        this.loginState = loginState;
        this.state = state;
        this.onAction = onAction;
        this.content = content;
        this.context = context;
        this.onNavigate = onNavigate;
        this.navigator = navigator;
        this.enabled = enabled;
        this.email = email;
        this.password = password;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced before updateChangedFlags adjusts the value: changedFlags 16 becomes 16
        // | 1 = 17.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginScreenKt.showLoginErrors(this.loginState, this.state, this.onAction, this.content, this.context, this.onNavigate, this.navigator, this.enabled, this.email, this.password, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
