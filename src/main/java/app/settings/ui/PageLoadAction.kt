package app.settings.ui

import app.storelocator.analytics.StoreLocatorTracking
import kotlinx.coroutines.CoroutineScope

/**
 * Launched-effect body that reports tracking event 42.
 */
internal class PageLoadAction {
    /**
     * Runs once per effect launch; the scope argument is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) { StoreLocatorTracking.trackEvent(42) }
}
