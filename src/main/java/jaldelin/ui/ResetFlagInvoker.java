package jaldelin.ui;

import androidx.compose.runtime.MutableState;
import app.address.correction.JaldeLinInputState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * {@link Function0} that hides the "no changes" error (kind 0), invokes a captured
 * callback (kind 1) or resets a captured boolean state to {@code false}.
 */
public final class ResetFlagInvoker implements Function0<Unit> {

    /**
     * Zero and one are named cases; every other value resets a boolean state.
     */
    public final int kind;
    public final Object owner;

    public ResetFlagInvoker(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                JaldeLinInputState section = (JaldeLinInputState) owner;
                // Only the error flag is cleared; the rest of the section is left as it is.
                section.getShowNoChangesError().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0<Unit> onShowDialog = (Function0<Unit>) owner;
                onShowDialog.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 or 1 expects a boolean state object, or the cast throws.
                MutableState s = (MutableState) owner;
                s.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
