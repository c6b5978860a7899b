/*
 * Restart-scope lambda that replays HandleLoginState. The login state, content slot, navigation
 * controller, context and login view model are captured once and passed back on each replay.
 */
package app.login.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.login2.LoginViewModel;

import com.galberio.mobile.android.login.userlogin.event.LoginState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoginStateContent implements Function2<Composer, Integer, Unit> {
    public final LoginState loginState;
    public final Function3 content;
    public final NavHostController viewModel;
    public final Context context;
    public final LoginViewModel stateHolder;

    /**
     * The changed argument is discarded; the field named viewModel receives the NavHostController.
     */
    public LoginStateContent(LoginState loginState, Function3 content, NavHostController viewModel, Context context, LoginViewModel stateHolder, int changed) {
        this.loginState = loginState;
        this.content = content;
        this.viewModel = viewModel;
        this.context = context;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed value from the runtime is unused.
     */
    public final void invoke(Composer composer, int changed) {
        // Flags are built from the constant 1, so no bits from the original caller survive into
        // the replay.
        ResetPasswordComposablesKt.HandleLoginState(this.loginState, this.content, this.viewModel, this.context, this.stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
