/*
 * Action that launches FocusRequestLambda in the stored scope with the keyboard controller, sheet
 * state and flag, and returns the launch result without changing any state itself.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class ShowPickupDataAction implements Function0 {
    public final CoroutineScope scope;

    public final SoftwareKeyboardController platform;

    public final SheetState sheetState;

    public final MutableState flag;

    /**
     * Constructor order is flag, sheet state, keyboard controller, scope; the lambda receives them
     * as controller, sheet, flag.
     */
    public ShowPickupDataAction(MutableState flag, SheetState sheetState, SoftwareKeyboardController platform, CoroutineScope scope) {
        this.scope = scope;
        this.platform = platform;
        this.sheetState = sheetState;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return CoroutineLauncher.launch(scope, null, null, new FocusRequestLambda(platform, sheetState, flag), 3);
    }
}
