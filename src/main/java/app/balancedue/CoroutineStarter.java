/*
 * Callback that starts the balance-due coroutine in the captured scope and then leaves the current
 * screen through the captured navigation controller.
 */
package app.balancedue;

import androidx.navigation.NavController;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Launches the balance-due coroutine in the given scope, then navigates back.
public final class CoroutineStarter implements Function0<Unit> {
    public final CoroutineScope coroutineScope;
    public final NavController session;

    public CoroutineStarter(NavController session, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.session = session;
    }

    @Override
    public final Unit invoke() {
        kotlin.jvm.functions.Function2 continuation = BalanceDueCoroutineKt.getBalanceDueCoroutine();
        // The coroutine body comes from BalanceDueCoroutineKt and is passed to launch with null
        // for both optional arguments; navigateUp runs only after launch returns.
        CoroutineLauncher.launch(coroutineScope, null, null, continuation, 3);
        session.navigateUp();
        return Unit.INSTANCE;
    }
}
