/*
 * Two dismiss-style click handlers in one class. kind chooses how the captured target is cast and
 * used, and a mismatched pair throws ClassCastException when invoked.
 */
package app.ui.delivery;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kind 0 resets the captured state to 0; any other kind dispatches
// DismissClaimIneligibilitySheet through the captured handler.
public final class ResetStateAction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) this.target).setValue(0);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(CreateClaimEvent.DismissClaimIneligibilitySheet.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
