package app.signup;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a coroutine in the given scope, then calls onDone right away.
 */
public final class LaunchThenCallbackLambda implements Function0 {
    public final I_2 scope;
    public final Function0 onDone;

    public LaunchThenCallbackLambda(I_2 scope, Function0 onDone) {
        this.scope = scope;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        SignupScreenKt.SocialClickCoroutine coroutine = new SignupScreenKt.SocialClickCoroutine(2, null);

        // Launching does not wait for the coroutine to finish, so onDone may run before the
        // coroutine body does.
        gs.h_2.b(this.scope, null, null, coroutine, 3);

        this.onDone.invoke();

        return Unit.INSTANCE;
    }
}
