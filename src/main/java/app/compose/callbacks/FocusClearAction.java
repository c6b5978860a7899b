/*
 * Bundles a focus manager and an optional keyboard controller into a no-argument callback that
 * returns Unit.
 */
package app.compose.callbacks;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears focus with false passed to clearFocus, then hides the keyboard only when a controller is
 * present.
 */
public final class FocusClearAction implements Function0 {
    public final FocusManager focusManager;
    /**
     * May be null, and invoke checks it before use. The focus manager is used without a check, so
     * it must be non-null.
     */
    public final SoftwareKeyboardController keyboardController;

    public FocusClearAction(FocusManager focusManager, SoftwareKeyboardController keyboardController) {
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Focus is cleared before the keyboard is hidden, so a null controller still leaves focus
        // cleared.
        this.focusManager.clearFocus(false);
        SoftwareKeyboardController keyboardController = this.keyboardController;
        if (keyboardController != null) {
            keyboardController.hide();
        }
        return Unit.INSTANCE;
    }
}
