package app.premium5;

import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import W2.m;

/**
 * Action that launches the given callback in the scope and then pops the navigator straight away.
 */
public final class LaunchAction implements Function0 {
    public final I_2 scope;
    public final m navigator;
    public final Function0 callback;

    public LaunchAction(I_2 scope, m navigator, Function0 callback) {
        this.scope = scope;
        this.navigator = navigator;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        PremiumScreens.CallbackInvoker callbackInvoker = new PremiumScreens.CallbackInvoker(this.callback, null);
        // The callback runs in a coroutine; it is not awaited before the pop below.
        h_2.b(this.scope, null, null, callbackInvoker, 3);
        this.navigator.w();
        return Unit.INSTANCE;
    }
}
