package app.ship.ui

import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import viewmodel.ShipViewModel

/**
 * Tracks the back-arrow tap on the Ship From/To screen.
 */
class ShipBackArrowTracker(
    private val viewModel: ShipViewModel,
) {
    fun track() {
        // Path and event name strings must match the dashboards exactly; the same name is passed
        // to both sinks below.
        val parameters = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataPreferenceAlias.value,
            "ShipAPackage/ShipAcmeContactBackArrow",
            "Ship a Package: Ship From/To - Back Arrow",
            "ShipAPackage",
        )
        // LanvoTro receives this event whatever the Analytics.enabled setting; only the
        // AnalyticsTracker path is gated.
        LanvoTro.sendEvent(72, "Ship a Package: Ship From/To - Back Arrow", JSONObject(parameters))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Ship a Package: Ship From/To - Back Arrow", parameters)
            // A null tracker instance drops the event without error.
            AnalyticsTracker.getInstance()?.trackEvent(event)
        }
    }
}
