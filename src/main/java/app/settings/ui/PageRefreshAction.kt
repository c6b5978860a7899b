package app.settings.ui

import app.storelocator.analytics.StoreLocatorTracking
import kotlinx.coroutines.CoroutineScope

/**
 * Launched-effect body that reports tracking event 43.
 */
internal class PageRefreshAction {
    /**
     * Runs once per effect launch; the scope argument is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) { StoreLocatorTracking.trackEvent(43) }
}
