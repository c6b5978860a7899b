/*
 * Reports leaving the map view by the back arrow. The event name is the fixed label plus the view
 * model's current address filter; if the filter is "All", the name ends "- Back Arrow - All". The
 * same name and mapper-built parameters go first to the instrumentation sender, then to the shared
 * tracker.
 */
package app.location.ui

import app.pickup2.PickUpUpsLocationViewModel
import app.payment.ui.toJsonObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro

class ExitTracker(private val viewModel: PickUpUpsLocationViewModel) {
    fun track() {
        val eventName = "Find a Location: Map View - Exit - Back Arrow - ${viewModel.addressFilter}"
        val params = AnalyticsMapper.buildChangeDeliveryClickParams(
            viewModel.mapStyleOptionsRef.value,
            "Find a Location/MapView/ExitBackArrow",
            "Find a Location: Map View - Exit - Back Arrow",
            viewModel.addressFilter
        )
        LanvoTro.sendEvent(72, eventName, toJsonObject(eventName, "name", params))
        // The tracker only gets the event when analytics is enabled, and gets nothing if
        // getInstance returns null.
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent(eventName, params)
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
