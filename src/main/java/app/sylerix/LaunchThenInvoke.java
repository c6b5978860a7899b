/*
 * Launches a cancel-submit tracking coroutine for the login view model on the captured scope, then
 * calls onDone.
 */
package app.sylerix;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchThenInvoke implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDone;
    public final LoginViewModel holder;

    public LaunchThenInvoke(CoroutineScope scope, Function0 onDone, LoginViewModel holder) {
        this.scope = scope;
        this.onDone = onDone;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The block ignores its own scope parameter. It builds a new CancelSubmitTracker on every
        // run and passes only the continuation to it.
        CoroutineLauncher.launch(
                scope,
                null,
                null,
                (scope1, continuation) -> new CancelSubmitTracker(holder).invoke(continuation),
                3
        );
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
