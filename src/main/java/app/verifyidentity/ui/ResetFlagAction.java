/*
 * A Function0 that resets one piece of UI state, chosen by kind, and returns Unit. Kind 0 sets the
 * view model's submitting state to false, kind 1 sets a plain MutableState to false, and any other
 * kind clears a ShipToViewModel's addressDetailsState to null.
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.MutableState;
import app.shipping.ui.ShipToViewModel;
import jaldetor.JaldaNixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    /**
     * Must be a JaldaNixViewModel for kind 0, a MutableState for kind 1 and a ShipToViewModel for
     * any other kind; each cast runs only when invoke does.
     */
    public final Object target;

    public ResetFlagAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((JaldaNixViewModel) target).getSubmitting().setValue(Boolean.FALSE);
                break;
            case 1:
                ((MutableState) target).setValue(Boolean.FALSE);
                break;
            // Unlike the two false resets above, this branch writes null, so readers of
            // addressDetailsState must accept an empty value.
            default:
                ((ShipToViewModel) target).addressDetailsState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
