/*
 * Adapts one stored target to Function0 according to kind: kinds 0, 1 and 2 treat the target as a
 * Function0 and run it, and any other kind treats it as a TextFieldSelectionState and calls
 * clearHandleDragging on it. Each path returns Unit.
 */
package app.ui;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackDispatcher implements Function0 {
    public final int kind;

    /**
     * Typed Object because its real type depends on kind; a target that does not match its kind
     * makes the cast in invoke throw ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((TextFieldSelectionState) this.target).clearHandleDragging();
                return Unit.INSTANCE;
        }
    }
}
