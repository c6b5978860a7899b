package app.location.ui

import app.pickup2.PickUpUpsLocationViewModel
import app.payment.ui.toJsonObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro

class ListViewIconTracker(private val viewModel: PickUpUpsLocationViewModel) {
    fun track() {
        // The address filter is appended, so each filter value yields a distinct event name.
        val eventName = "Find a Location: Map View - List View Icon - ${viewModel.addressFilter}"
        val params = AnalyticsMapper.buildChangeDeliveryClickParams(
            viewModel.mapStyleOptionsRef.value,
            "Find a Location/MapView/ListViewIcon",
            "Find a Location: Map View - List View Icon",
            viewModel.addressFilter
        )
        // Sent to Quantum Metric on every call; the second tracker below only receives the event
        // when analytics is enabled.
        LanvoTro.sendEvent(72, eventName, toJsonObject(eventName, "name", params))
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent(eventName, params)
            // A null tracker instance silently skips the event.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
