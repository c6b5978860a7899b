/*
 * Loads user preferences on the view model, records a tracking event chosen by source, then
 * requests the stored store-locator data, in that order.
 */
package app.droplocation

import app.melronix.viewmodel.StoreLocatorViewModel
import app.storelocator.analytics.StoreLocatorTracking
import storelocator.StoreLocatorEvents

internal fun locationLoadSuspendLambda(
    repository: StoreLocatorViewModel,
    source: String,
    actions: StoreLocatorEvents
) {
    with(repository) { loadUserDataPreference() }
    with(source) {
        // Only an exact, case-sensitive match on this literal gives event 3; every other source
        // gives 29.
        if (this == "FROM_UNIVERSAL_LOCATOR") {
            StoreLocatorTracking.trackEvent(
                eventType = 3
            )
        } else {
            StoreLocatorTracking.trackEvent(
                eventType = 29
            )
        }
    }
    actions.getDataBaseStoreLocator()
}
