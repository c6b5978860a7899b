/*
 * A zero-argument callback that passes the captured FocusRequester to E_2.b each time it is
 * invoked, then returns Unit.
 */
package app.changedelivery.ui2;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFocusAction
implements Function0 {
    public final FocusRequester $focusManager;

    public ClearFocusAction(FocusRequester focusManager) {
        this.$focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        E_2.b(this.$focusManager);
        return Unit.INSTANCE;
    }
}
