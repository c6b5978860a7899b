/*
 * Coroutine body that sends one tracking event. The event id depends on whether source equals
 * "FROM_UNIVERSAL_LOCATOR"; any other source gets the second id.
 */
package app.locator

import app.storelocator.analytics.StoreLocatorTracking
import kotlinx.coroutines.CoroutineScope

class LocatorSourceTrackingCoroutine(
    private val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (source == "FROM_UNIVERSAL_LOCATOR") {
            StoreLocatorTracking.trackEvent(3, null)
        } else {
            StoreLocatorTracking.trackEvent(33, null)
        }
     }
}
