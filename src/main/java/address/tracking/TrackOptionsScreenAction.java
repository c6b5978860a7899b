/*
 * Each invoke records the options-page screen event through JaldeLinTracker.recordEvent, not the
 * trackEvent call used for selections, and returns Unit.
 */
package address.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackOptionsScreenAction implements Function0 {

    public final JaldeLinTracker $tracker;
    public TrackOptionsScreenAction(JaldeLinTracker jaldeLinTracker) {
        $tracker = jaldeLinTracker;
    }

    public final Object invoke() {
        $tracker.recordEvent("OptionsScreen", "Change Delivery Options: Address Correction - Options Page - Screen");
        return Unit.INSTANCE;
    }
}
