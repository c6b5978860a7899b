/*
 * Callback that launches a SignupScreenKt.SocialClickCoroutine in the stored scope and then runs
 * onDone.
 */
package app.signup;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchThenCallbackLambda implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDone;

    public LaunchThenCallbackLambda(CoroutineScope scope, Function0 onDone) {
        this.scope = scope;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        SignupScreenKt.SocialClickCoroutine coroutine = new SignupScreenKt.SocialClickCoroutine(2, null);

        CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);

        // onDone runs as soon as the launch call returns, so it is not placed after the
        // coroutine's work by this method.
        this.onDone.invoke();

        return Unit.INSTANCE;
    }
}
