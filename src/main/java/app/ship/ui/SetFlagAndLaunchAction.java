/*
 * Action that sets a MutableState flag to true, then launches CallbackInvokeCoroutine with the
 * keyboard controller and sheet state, and returns the launch result.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class SetFlagAndLaunchAction implements Function0 {
    public final CoroutineScope scope;

    public final MutableState flag;

    /**
     * Keyboard controller handed to the coroutine; this class does not use it directly.
     */
    public final SoftwareKeyboardController platform;

    public final SheetState sheetState;

    public SetFlagAndLaunchAction(MutableState flag, SheetState sheetState, SoftwareKeyboardController platform, CoroutineScope scope) {
        this.scope = scope;
        this.flag = flag;
        this.platform = platform;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // Set before the launch call, so the value is already true when the coroutine body starts.
        flag.setValue(Boolean.TRUE);
        return CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> new CallbackInvokeCoroutine(platform, sheetState).invoke(continuation), 3);
    }
}
