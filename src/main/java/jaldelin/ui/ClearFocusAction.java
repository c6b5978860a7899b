/*
 * Clears focus through the captured FocusManager and returns Unit; passing true forces the clear
 * even when the focused element would otherwise keep focus.
 */
package jaldelin.ui;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFocusAction implements Function0 {
    public final FocusManager focusManager;

    public ClearFocusAction(FocusManager focusManager) {
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.focusManager.clearFocus(true);
        return Unit.INSTANCE;
    }
}
