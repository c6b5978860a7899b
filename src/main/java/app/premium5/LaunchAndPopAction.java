/*
 * Starts BackTagInvoker for the premium state in the captured scope, then pops the navigation back
 * stack.
 */
package app.premium5;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import premium.enrollment.PremiumInfoState;

import androidx.navigation.NavController;

public final class LaunchAndPopAction implements Function0 {
    public final CoroutineScope scope;
    public final NavController navigator;
    public final PremiumInfoState state;

    public LaunchAndPopAction(CoroutineScope scope, NavController navigator, PremiumInfoState state) {
        this.scope = scope;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        BackTagInvoker backTagInvoker = new BackTagInvoker(this.state);
        // Launching first means the back-tag work is started before this destination leaves the
        // stack.
        CoroutineLauncher.launch(this.scope, null, null, backTagInvoker, 3);
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
