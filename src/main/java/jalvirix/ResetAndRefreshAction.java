/*
 * Cancel-and-leave handler. It launches a CancelTracking run on the captured scope, sets the
 * visibility MutableState to false and navigates the controller up one destination.
 */
package jalvirix;

import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRefreshAction implements Function0 {

    public final CoroutineScope scope;

    public final MutableState visibility;

    public final NavHostController navController;

    public final SelriRelHomeState state;

    public ResetAndRefreshAction(CoroutineScope scope, MutableState visibility, NavHostController navController, SelriRelHomeState state) {
        this.scope = scope;
        this.visibility = visibility;
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The lambda ignores its scope argument and builds a fresh CancelTracking from the home
        // state on each run, passing it the continuation.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> new CancelTracking(this.state).invoke(continuation), 3);
        // The flag is cleared before navigateUp, so it is already false when the destination
        // changes.
        this.visibility.setValue(Boolean.FALSE);
        this.navController.navigateUp();
        return Unit.INSTANCE;
    }
}
