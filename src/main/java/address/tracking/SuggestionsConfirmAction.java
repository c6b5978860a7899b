/*
 * Each invoke logs the Suggestions page Confirm select event through the given JaldeLinTracker and
 * returns Unit, so the class can serve as a click callback that produces no result.
 */
package address.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuggestionsConfirmAction implements Function0 {

    public final JaldeLinTracker $tracker;
    public SuggestionsConfirmAction(JaldeLinTracker jaldeLinTracker) {
        $tracker = jaldeLinTracker;
    }

    public final Object invoke() {
        $tracker.trackEvent("SuggestionsScreen/Confirm", "Change Delivery Options: Address Correction - Suggestions Page - Confirm - Select");
        return Unit.INSTANCE;
    }
}
