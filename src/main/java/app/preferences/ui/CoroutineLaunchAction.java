/*
 * A no-argument action that launches a new coroutine in the captured scope each time it runs. That
 * coroutine invokes the captured callback, and the action returns at once without waiting for it.
 */
package app.preferences.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineLaunchAction implements Function0 {

    public final CoroutineScope scope;
    public final Function0 callback;

    public CoroutineLaunchAction(CoroutineScope scope, Function0 callback) {
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.callback;
        InvokeCallbackCoroutine invokeCallbackCoroutine = new InvokeCallbackCoroutine(function0);
        // Each invoke builds a fresh coroutine object, so repeated calls start independent
        // coroutines.
        CoroutineLauncher.launch(this.scope, null, null, invokeCallbackCoroutine, 3);
        return Unit.INSTANCE;
    }
}
