/*
 * Sends the tracking event for the freight forwarding option in the service updates section, under
 * the communication preferences page, on every call.
 */
package app.lorlelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceUpdatesFreightAction implements Function0 {

    public final LorleLioTracker tracker;

    public ServiceUpdatesFreightAction(LorleLioTracker lorleLioTracker) {
        this.tracker = lorleLioTracker;
    }

    @Override
    public final Object invoke() {
        this.tracker.sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Service Updates - Freight forwarding, logistics, and supply chain management");
        return Unit.INSTANCE;
    }
}
