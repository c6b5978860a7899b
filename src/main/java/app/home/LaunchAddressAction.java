/*
 * Action with no arguments: it builds a CloseMenuSheet from the captured sheet state and view
 * model, and hands it to CoroutineLauncher.launch on the captured scope.
 */
package app.home;

import app.account3.HomeViewModel;
import androidx.compose.material3.SheetState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAddressAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState snackbarState;
    public final HomeViewModel state;

    public LaunchAddressAction(SheetState snackbarState, CoroutineScope scope, HomeViewModel state) {
        this.scope = scope;
        this.snackbarState = snackbarState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A new CloseMenuSheet is made on each call, so each invocation submits its own action.
        // Its middle argument is null.
        CloseMenuSheet action = new CloseMenuSheet(snackbarState, null, state);
        CoroutineLauncher.launch(scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
