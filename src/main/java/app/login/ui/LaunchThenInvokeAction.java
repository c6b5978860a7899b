/*
 * One invocation starts the reset-password event coroutine on the captured scope and then calls
 * onDone. The view model goes into the coroutine body and the scope is the one the launch uses.
 */
package app.login.ui;

import coroutines.CoroutineLauncher;
import app.login2.ForgotPasswordViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchThenInvokeAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final Function0<Unit> onDone;
    public final ForgotPasswordViewModel stateHolder;

    public LaunchThenInvokeAction(CoroutineScope scope, Function0<Unit> onDone, ForgotPasswordViewModel stateHolder) {
        this.scope = scope;
        this.onDone = onDone;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // The lambda ignores its own scope argument and passes the captured view model and the
        // continuation to the send function; the two nulls and the 3 are passed as they stand.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> SendResetPasswordEventCoroutineKt.sendResetPasswordEventCoroutine(this.stateHolder, continuation), 3);
        // Runs after the launch call returns, in the same invocation.
        this.onDone.invoke();
    }
}
