/*
 * Performs one of two actions on a stored target, picked by kind: 0 writes false into a
 * MutableState, and any other value invokes the target as a Function0.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    public final int kind;
    /**
     * Must be a MutableState for kind 0 and a Function0 otherwise, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public FlagResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
