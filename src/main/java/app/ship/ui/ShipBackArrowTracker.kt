package app.ship.ui

import analytics2.AnalyticsEvent
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Sends one back arrow click to two sinks that share the same params map.
 */
class ShipBackArrowTracker(
    private val viewModel: ShipPackageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = AnalyticsMapper.buildButtonClickParams(viewModel.userDataPreference.value, "ShipAPackage/ShipAcmeContactBackArrow", "Ship a Package: Ship From/To - Back Arrow", "ShipAPackage")
        // The LanvoTro event is sent on every run, with no check of Analytics.enabled.
        LanvoTro.sendEvent(72, "Ship a Package: Ship From/To - Back Arrow", JSONObject(params))
        // Only the AnalyticsTracker copy depends on the flag, and it is skipped when getInstance()
        // returns null.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Ship a Package: Ship From/To - Back Arrow", params))
        }
    }

    /**
     * Tracks the back-arrow tap on the Ship From/To screen.
     */
    fun track() {
        // Path and event name strings must match the dashboards exactly; the same name is passed
        // to both sinks below.
        val parameters = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataPreference.value,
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
