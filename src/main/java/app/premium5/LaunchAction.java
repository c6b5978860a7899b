/*
 * Starts a coroutine that runs CallbackInvoker around the captured callback, then pops the
 * navigation back stack.
 */
package app.premium5;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final NavController navigator;
    public final Function0 callback;

    public LaunchAction(CoroutineScope scope, NavController navigator, Function0 callback) {
        this.scope = scope;
        this.navigator = navigator;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        CallbackInvoker callbackInvoker = new CallbackInvoker(this.callback);
        CoroutineLauncher.launch(this.scope, null, null, callbackInvoker, 3);
        // The pop happens right after launch returns, without waiting for the callback.
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
