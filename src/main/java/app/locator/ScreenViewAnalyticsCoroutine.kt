package app.locator

import app.storelocator.analytics.StoreLocatorTracking
import kotlinx.coroutines.CoroutineScope

class ScreenViewAnalyticsCoroutine() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Records the screen view with the fixed event id 4.
        StoreLocatorTracking.trackEventOrDefault(4, null, 6)
     }
}
