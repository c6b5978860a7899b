/*
 * Handles the confirm-password click. It launches a ConfirmPasswordClickHandler coroutine in the
 * captured scope with the captured flag and login view model, then runs the onFinished callback.
 */
package app.editpassword.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAfterLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onFinished;
    public final boolean flag;
    public final LoginViewModel loginViewModel;

    public RunAfterLaunchAction(CoroutineScope scope, Function0 onFinished, boolean flag, LoginViewModel loginViewModel) {
        this.scope = scope;
        this.onFinished = onFinished;
        this.flag = flag;
        this.loginViewModel = loginViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The launch is started before onFinished runs. invoke calls onFinished directly, after
        // launch returns.
        CoroutineLauncher.launch(this.scope, null, null, new ConfirmPasswordClickHandler(this.flag, this.loginViewModel), 3);
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
