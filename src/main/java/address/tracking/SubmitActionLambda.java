/*
 * A two-way Function0. Kind 0 logs the verify-page Submit select event on a JaldeLinTracker and
 * returns Unit. Any other kind returns the cursor handle state that a TextFieldSelectionState
 * gives for the argument false. $tracker must be the type that the kind's branch casts it to.
 */
package address.tracking;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitActionLambda implements Function0 {

    public final int kind;
    public final Object $tracker;

    public SubmitActionLambda(Object tracker, int kind) {
        this.kind=kind;
        $tracker = tracker;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                ((JaldeLinTracker)$tracker).trackEvent(
                    "VerifyScreen/Submit",
                    "Change Delivery Options: Address Correction - Verify Page - Submit - Select"
                );
                return Unit.INSTANCE;
            default:
                return ((TextFieldSelectionState)$tracker).getCursorHandleState$foundation(false);
        }
    }
}
