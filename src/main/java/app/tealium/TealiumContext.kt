/*
 * Bundles the tracker configuration, visitor id, logger, data layer, HTTP client, result listener
 * and analytics tracker into one immutable value.
 */
package app.tealium


import tracking.AnalyticsTracker
import app.cache.DataLayer
import app.network2.HttpClient
import app.screen.ResultListener

data class TealiumContext(
    val config: TrackerConfig,
    val _visitorId: String,
    val log: Logger.Companion,
    val dataLayer: DataLayer,
    val httpClient: HttpClient,
    val events: ResultListener,
    val tealium: AnalyticsTracker,
)
