/*
 * Sends the tracking event for a tap on the country search box, under the country search page
 * name, each time it is invoked.
 */
package app.lorlelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountrySearchBoxLogAction implements Function0 {

    public final LorleLioTracker tracker;

    public CountrySearchBoxLogAction(LorleLioTracker lorleLioTracker) {
        this.tracker = lorleLioTracker;
    }

    @Override
    public final Object invoke() {
        this.tracker.sendPreferenceEvent("Profile/CommunicationPreferences/CountrySearch", "Communication preferences - Country search box");
        return Unit.INSTANCE;
    }
}
