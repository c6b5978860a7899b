package app.locator

import app.storelocator.analytics.StoreLocatorTracking
import kotlinx.coroutines.CoroutineScope

class ScreenViewAnalyticsCoroutine() : suspend (CoroutineScope) -> Unit {
    /** The compiled form that callers write as `ScreenViewAnalyticsCoroutine(2, null)`: the arity and no continuation. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this()

    override suspend fun invoke(scope: CoroutineScope) {
        // Records the screen view with the fixed event id 4.
        StoreLocatorTracking.trackEvent(4, null)
     }
}
