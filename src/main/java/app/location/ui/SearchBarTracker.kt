package app.location.ui

import app.pickup2.PickUpUpsLocationViewModel
import app.payment.ui.toJsonObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro

class SearchBarTracker (private val viewModel: PickUpUpsLocationViewModel) {
    fun track() {
        // Event name ends with the current address filter, producing one name per filter.
        val eventName = "Find a Location: Map View - Search Bar (Tap) - ${viewModel.addressFilter}"
        val params = AnalyticsMapper.buildChangeDeliveryClickParams(
            viewModel.mapStyleOptionsRef.value,
            "Find a Location/MapView/SearchBar(Tap)",
            "Find a Location: Map View - Search Bar (Tap)",
            viewModel.addressFilter
        )
        // Quantum Metric receives the event unconditionally; only the second tracker is gated by
        // the flag.
        LanvoTro.sendEvent(72, eventName, toJsonObject(eventName, "name", params))
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent(eventName, params)
            // A missing tracker instance drops the event without error.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
