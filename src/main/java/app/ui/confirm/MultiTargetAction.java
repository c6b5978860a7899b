/*
 * Uses one captured object in a way chosen by kind. Kind 0 runs it as a Function0, and kind 1
 * reads the current UiState from a UiStateHolder's view model. Any other kind passes it as a
 * FocusRequester to E_2.b.
 */
package app.ui.confirm;

import stateholder.UiStateHolder;

import uistate.UiState;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiTargetAction implements Function0 {
    // Selects which action this lambda performs
    public final int kind;
    public final Object onConfirm;

    public MultiTargetAction(Object obj, int i) {
        this.kind = i;
        this.onConfirm = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.onConfirm).invoke();
                return Unit.INSTANCE;
            case 1:
                // Only this branch returns something other than Unit, so callers of kind 1 receive
                // the UiState itself.
                return (UiState) ((UiStateHolder) this.onConfirm).viewModel.uiState.getValue();
            default:
                E_2.b((FocusRequester) this.onConfirm);
                return Unit.INSTANCE;
        }
    }
}
