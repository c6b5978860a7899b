/*
 * Reports that the user chose to enter a neighbor's address by hand. It reads the user preference
 * from the view model at the moment track is called and builds parameters from it with the
 * address. It then sends the same map to LanvoTro and, if tracking is enabled, to
 * AnalyticsTracker.
 */
package app.account4

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.di.UserDataMap
import app.miratec.DravoVexViewModel
import app.support.Analytics as AnalyticsDispatcher
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class ManualAddressEntryTracker(private val viewModel: DravoVexViewModel, private val address: String) {
    fun track() {
        // The preference value is read here, on each call, so a later change in the view model
        // shows up in the next event.
        val params = UserDataMap.buildParams(
            viewModel.userPreferenceView.value,
            "Change Delivery - Leave with a neighbor: Neighbors Address - Manually Enter Address - ",
            address,
            "ChangeDelivery/Options/DravoVex/EnterManualAddress",
            "ChangeDelivery"
        )
        // LanvoTro is always called; AnalyticsTracker only when tracking is enabled.
        LanvoTro.sendEvent(
            72,
            "Change Delivery - Leave with a neighbor: Neighbors Address - Manually Enter Address",
            JSONObject(params)
        )
        if (AnalyticsDispatcher.trackingEnabled) {
            val event = AnalyticsEvent(
                "Change Delivery - Leave with a neighbor: Neighbors Address - Manually Enter Address",
                params
            )
            // A null instance from getInstance means the event is silently skipped.
            AnalyticsTracker.getInstance()?.trackEvent(event)
        }
    }
}
