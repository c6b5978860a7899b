/*
 * Reduces a set of tracking actions to a single zone action. ZoneTracker treats an empty key in
 * that action as removal.
 */
package com.lanvotro.instrument.internal;

import java.util.Set;

public final class ActionResolver {

    public static ActionResult resolveAction(Set<TrackingAction> actions) {
        String key = "";
        double ratio = 0;
        // The set's own iteration order decides. The first ImpressionZoneAction with a non-empty
        // key wins, e.g. ("", 0.3) then ("a", 0.5) gives a with 0.5. If no such action exists, the
        // key stays empty.
        for (TrackingAction action : actions) {
            if (!(action instanceof EmptyAction)) {
                if (key.isEmpty()) {
                    if (action instanceof ImpressionZoneAction) {
                        key = ((ImpressionZoneAction) action).getKey();
                        ratio = ((ImpressionZoneAction) action).getRatio();
                    }
                }
            }
        }
        return new ActionResult(new ImpressionZoneAction(key, ratio));
    }
}
