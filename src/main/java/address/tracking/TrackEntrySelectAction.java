/*
 * Each invoke logs the tracking-details entry select event through the given JaldeLinTracker and
 * returns Unit, which suits a parameterless click callback.
 */
package address.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackEntrySelectAction implements Function0 {

    public final JaldeLinTracker $tracker;
    public TrackEntrySelectAction(JaldeLinTracker jaldeLinTracker) {
        $tracker = jaldeLinTracker;
    }

    public final Object invoke() {
        $tracker.trackEvent("TrackDetails/EntrySelect", "Change Delivery Options: Address Correction - Entry - Select");
        return Unit.INSTANCE;
    }
}
