/*
 * Groups three click handlers. Kind 0 navigates up on a NavController, 1 clears the submitting
 * flag on the delivery-instructions view model, and any other kind sets a MutableState to true.
 */
package app.ui.delivery;

import androidx.compose.runtime.MutableState;
import app.sysator.DeliveryInstructionsViewModel;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Click callbacks sharing one class; `kind` selects the action run on the
// captured `target`.
public final class KindedDispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public KindedDispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's runtime type must match the branch. A mismatched pair throws
        // ClassCastException only when the click fires, not at construction.
        switch (kind) {
            case 0:
                ((NavController) this.target).navigateUp();
                return Unit.INSTANCE;
            case 1:
                ((DeliveryInstructionsViewModel) this.target).setSubmitting(false);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(true);
                return Unit.INSTANCE;
        }
    }
}
