/*
 * Action that starts a coroutine in the stored scope to run FlagResetCoroutine over the given
 * state and sheet, and returns whatever CoroutineLauncher.launch returns.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope scope;

    public final SheetState sheetState;

    public final MutableState flag;

    public LaunchCoroutineAction(MutableState flag, SheetState sheetState, CoroutineScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // The flag and sheet are handed to the coroutine; this call does not change them itself.
        return CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> new FlagResetCoroutine(flag, sheetState).invoke(continuation), 3);
    }
}
