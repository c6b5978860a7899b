/*
 * Click handler that does three things in order. It passes a more-options event lambda for the
 * home view model to CoroutineLauncher.launch with the captured scope, then sets the enabled state
 * to true, then runs the caller's callback, and it returns Unit.
 */
package app.home;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class EnableAndRunAction implements Function0 {
    public EnableAndRunAction(CoroutineScope scope, MutableState enabled, Function0 callback, HomeViewModel navigator) {
        this.scope = scope;
        this.enabled = enabled;
        this.callback = callback;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        ShipmentCards.MoreOptionsEventLambda event = new ShipmentCards.MoreOptionsEventLambda(this.navigator, null);
        CoroutineLauncher.launch(this.scope, null, null, event, 3);
        // The state is set before the callback runs, so the callback already sees it as true.
        this.enabled.setValue(Boolean.TRUE);
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public final CoroutineScope scope;
    public final MutableState enabled;
    public final Function0 callback;
    public final HomeViewModel navigator;
}
