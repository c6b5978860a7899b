package app.compose.callbacks;

import androidx.compose.ui.focus.o_2;
import androidx.compose.ui.platform.K1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears focus with false passed to u, then calls b on the keyboard controller only when one is
 * present.
 */
public final class FocusClearAction implements Function0 {
    public final o_2 focusManager;
    public final K1_2 keyboardController;

    public FocusClearAction(o_2 focusManager, K1_2 keyboardController) {
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.focusManager.u(false);
        K1_2 keyboardController = this.keyboardController;
        if (keyboardController != null) {
            keyboardController.b();
        }
        return Unit.INSTANCE;
    }
}
