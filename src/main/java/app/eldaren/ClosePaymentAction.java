/*
 * Closes the payment screen. It ends a shared trace span when one is set, launches a back-click
 * coroutine on the captured scope with the options state, and then pops the navigation back stack.
 */
package app.eldaren;

import app.nav.TraceSpan;
import app.hold.HoldErrorReporter;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import androidx.navigation.NavHostController;
import app.dallenor.state.DalleNorOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosePaymentAction implements Function0<Unit> {

    public final CoroutineScope coroutineScope;

    public ClosePaymentAction(CoroutineScope coroutineScope, NavHostController navController, DalleNorOptionsState state) {
        this.coroutineScope = coroutineScope;
        this.navController = navController;
        this.state = state;
    }

    public final NavHostController navController;
    public final DalleNorOptionsState state;

    @Override
    public final Unit invoke() {
        // The span is read from a static field of HoldErrorReporter, so it may be null and is
        // checked before end() is called.
        TraceSpan span = HoldErrorReporter.errorSink2;
        if (span != null) span.end();
        CoroutineLauncher.launch(coroutineScope, null, null, new BackClickLambda(state), 3);
        navController.navigateUp();
        return Unit.INSTANCE;
    }
}
