/*
 * No-argument action that either sets a captured boolean state to false or runs a captured
 * callback, depending on its mode.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {

    // 0 clears the wrapped state, any other value runs the wrapped callback
    public final int mode;

    public final Object target;

    /**
     * The object passed must be a MutableState for mode 0 and a Function0 otherwise; a mismatch
     * throws ClassCastException on invoke.
     */
    public ResetStateAction(Object initialValue, int mode) {
        this.mode = mode;
        this.target = initialValue;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
