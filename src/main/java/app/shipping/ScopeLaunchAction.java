/*
 * A no-argument action that launches a coroutine built from the options state and scope, then
 * submits the state's current additional option through the event callbacks.
 */
package app.shipping;

import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final AdditionalOptionsUserEvent onDone;
    public final AdditionalOptionsUserState state;

    public ScopeLaunchAction(CoroutineScope scope, AdditionalOptionsUserEvent onDone, AdditionalOptionsUserState state) {
        this.scope = scope;
        this.onDone = onDone;
        this.state = state;
    }

    @Override
    public Object invoke() {
        final AdditionalOptionsUserState s = this.state;
        final CoroutineScope sc = this.scope;
        InitUserStateLambda b = new InitUserStateLambda(s, sc, null);
        CoroutineLauncher.launch(sc, null, null, b, 3);
        // The option value is read after launch is called and handed to getOnSubmit; the submit
        // handler's result is discarded.
        this.onDone.getOnSubmit().invoke(s.getAdditionalOption().value);
        return Unit.INSTANCE;
    }
}
