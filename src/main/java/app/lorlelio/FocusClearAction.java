/*
 * Kind 0 clears focus through a FocusManager and logs any exception instead of letting it escape;
 * every other kind runs a wrapped callback. Both branches return Unit.
 */
package app.lorlelio;

import app.support.AppUtilsKt;
import app.support.ErrorMessages;
import app.support.Logger2;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusClearAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public FocusClearAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FocusManager focus = (FocusManager) this.target;
                try {
                    // Passing false does not force focus away from a component that has captured
                    // it.
                    focus.clearFocus(false);
                } catch (Exception e) {
                    // Failures while clearing focus are only logged.
                    Logger2.error(AppUtilsKt.getTruncatedClassName(ColumnScopeInstance.INSTANCE) + " - " + ErrorMessages.messageOf(e));
                }
                return Unit.INSTANCE;
            // Kind 1 and every larger kind run the wrapped callback.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
