/*
 * A no-argument action picked by x: 0 runs a wrapped Function0, 1 returns the Composer's
 * remembered value, and any other value logs the suggestions cancel event.
 */
package app.navigation.screens;

import address.tracking.JaldeLinTracker;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuggestionsCancelAction implements Function0 {
    /**
     * Must be a Function0, a Composer or a JaldeLinTracker to match x, since invoke casts it.
     */
    public final Object target;
    // Selects which action this lambda runs.
    public final int x;

    public SuggestionsCancelAction(Object obj, int i) {
        this.x = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.x) {
            case 0:
                ((Function0) this.target).invoke();
                break;
            case 1:
                // This is the only branch that returns something other than Unit.
                return ((Composer) this.target).rememberedValue();
            default:
                ((JaldeLinTracker) this.target).trackEvent("SuggestionsScreen/Cancel", "Change Delivery Options: Address Correction - Suggestions Page - Cancel - Select");
                break;
        }
        return Unit.INSTANCE;
    }
}
