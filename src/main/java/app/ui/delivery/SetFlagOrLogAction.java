package app.ui.delivery;

import androidx.compose.runtime.MutableState;
import address.tracking.JaldeLinTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that, depending on the mode, sets a state flag or records a screen event,
 * and returns Unit.
 */
public final class SetFlagOrLogAction implements Function0 {
    /**
     * 0 sets the state flag to true; any other value records the suggestions screen event.
     */
    public final int mode;
    public final Object target;

    public SetFlagOrLogAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // target must be a MutableState2 for mode 0 and an JaldeLinTracker otherwise, or
        // the cast throws.
        switch (mode) {
            case 0:
                ((MutableState) target).setValue(Boolean.TRUE);
                break;
            default:
                ((JaldeLinTracker) target).recordEvent("SuggestionsScreen", "Change Delivery Options: Address Correction - Suggestions Page - Screen");
                break;
        }
        return Unit.INSTANCE;
    }
}
