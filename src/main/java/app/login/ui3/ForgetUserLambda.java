/*
 * Handles a forget-user action as a zero-argument callback. It starts a tracking coroutine, clears
 * focus, opens the forget-user bottom sheet on the login view model, runs the logout callback and
 * marks the forget-user state visible.
 */
package app.login.ui3;

import androidx.compose.ui.focus.FocusManager;

import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForgetUserLambda implements Function0 {
    public final CoroutineScope scope;
    public final FocusManager focusState;
    public final LoginViewModel viewState;
    public final Function0 onLogout;
    public final UserDataPreference userPreference;

    public ForgetUserLambda(CoroutineScope scope, FocusManager focusState, LoginViewModel viewState, Function0 onLogout,
            UserDataPreference userPreference) {
        this.scope = scope;
        this.focusState = focusState;
        this.viewState = viewState;
        this.onLogout = onLogout;
        this.userPreference = userPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineLauncher.launch(scope, null, null, new LoginScreenKt.ForgotPasswordTracker(userPreference, null), 3);
        // Passing false asks the focus manager to clear focus without forcing it.
        focusState.clearFocus(false);
        viewState.setBottomSheetDialog(UserLoginAction.FORGET_USER_NAME_PWD);
        onLogout.invoke();
        // The visibility flag is set only after onLogout has run, so the callback still sees the
        // previous value.
        viewState.forgetUserVisible = true;
        return Unit.INSTANCE;
    }
}
