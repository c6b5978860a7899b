/*
 * Forwards both throttling notifications to LocalEventMonitor.track, using separate keys so
 * throttled events and invalid event types stay distinguishable.
 */
package app.nav;

import throttling.ThrottlingCallbacks;

public final class EventThrottlingLogger implements ThrottlingCallbacks.Listener {

    @Override
    public void logThrottled(String message) {
        LocalEventMonitor.track("EventThrottling", message);
    }

    @Override
    public void logInvalidEventType(String message) {
        LocalEventMonitor.track("EventThrottlingInvalidEventType", message);
    }
}
