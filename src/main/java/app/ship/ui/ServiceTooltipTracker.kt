package app.ship.ui

import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import viewmodel.ShipViewModel

/**
 * Tracks the service card info tooltip tap on the Package Details screen.
 */
class ServiceTooltipTracker(
    private val viewModel: ShipViewModel,
) {
    fun track() {
        // The event name is repeated verbatim in both sinks below, so edits must change all three
        // copies.
        val parameters = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataPreferenceAlias.value,
            "ShipAPackage/PackageDetails/InfoToolTip",
            "Ship a Package: Package Details - Select Service & Date - Service Card Info Tooltip",
            "ShipAPackage",
        )
        // Sent to LanvoTro even when Analytics.enabled is false; only the second sink is
        // gated.
        LanvoTro.sendEvent(72, "Ship a Package: Package Details - Select Service & Date - Service Card Info Tooltip", JSONObject(parameters))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Ship a Package: Package Details - Select Service & Date - Service Card Info Tooltip", parameters)
            // Skipped silently if no tracker instance exists.
            AnalyticsTracker.getInstance()?.trackEvent(event)
        }
    }
}
