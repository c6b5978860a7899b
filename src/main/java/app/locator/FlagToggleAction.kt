package app.locator

import app.storelocator.analytics.StoreLocatorTracking
import storelocator.StoreLocatorEvents

class FlagToggleAction(
    private val source: String,
    private val callbacks: StoreLocatorEvents,
    private val enabled: Boolean
) : () -> Unit {
    override operator fun invoke() {
        // The event depends on whether the source equals "FROM_UNIVERSAL_LOCATOR".
        if (source == "FROM_UNIVERSAL_LOCATOR") {
            StoreLocatorTracking.trackEvent(26, null)
        } else {
            StoreLocatorTracking.trackEvent(35, null)
        }
        // The open-now filter is set to the opposite of the current enabled state, so each tap
        // flips it.
        callbacks.updateIsOpenNow(!enabled)
     }
}
