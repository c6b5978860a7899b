package app.location.ui

import app.pickup2.PickUpUpsLocationViewModel
import app.payment.ui.toJsonObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro

class OpenNowTracker(private val viewModel: PickUpUpsLocationViewModel) {
    fun track() {
        // The current address filter is appended to make the event name filter-specific.
        val eventName = "Find a Location: Map View - Open Now - ${viewModel.addressFilter}"
        val params = AnalyticsMapper.buildChangeDeliveryClickParams(
            viewModel.mapStyleOptionsRef.value,
            "Find a Location/MapView/OpenNow",
            "Find a Location: Map View - Open Now",
            viewModel.addressFilter
        )
        // Always sent to Quantum Metric; the gated tracker call follows.
        LanvoTro.sendEvent(72, eventName, toJsonObject(eventName, "name", params))
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent(eventName, params)
            // Skipped silently if no tracker instance is available.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
