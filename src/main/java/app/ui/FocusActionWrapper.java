/*
 * Runs one of three actions chosen by mode against a single untyped target: invoke a callback,
 * open an input connection, or set a boolean state to false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import android.view.inputmethod.BaseInputConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusActionWrapper implements Function0 {
    /**
     * Its type depends on mode: a Function0 for 0, a LegacyTextInputMethodRequest for 1, and a
     * MutableState for anything else. A mismatch throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public FocusActionWrapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest session = (androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest) this.target;
                // Returns the new BaseInputConnection for the session's view, created with
                // fullEditor false, rather than Unit.
                return new BaseInputConnection(session.getView(), false);
            }
            default: {
                ((MutableState) this.target).setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
        }
    }
}
