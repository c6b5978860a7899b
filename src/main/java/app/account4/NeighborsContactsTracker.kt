package app.account4

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.di.UserDataMap
import app.miratec.DravoVexViewModel
import app.support.Analytics as AnalyticsDispatcher
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

/**
 * Sends the add-from-contacts event, reading the user preference from the view model at the moment
 * track() runs.
 */
class NeighborsContactsTracker(private val viewModel: DravoVexViewModel, private val s: String) {
    fun track() {
        UserDataMap.buildParams(
            viewModel.userPreferenceView.value,
            "Change Delivery - Leave with a neighbor: Neighbors Address - Add From Contacts - ",
            s,
            "ChangeDelivery/Options/DravoVex/UpsContacts",
            "ChangeDelivery"
        ).let {
            // The same parameter map feeds both sinks, first as a JSONObject for LanvoTro,
            // then as event data.
            LanvoTro.sendEvent(
                72,
                "Change Delivery - Leave with a neighbor: Neighbors Address - Add From Contacts",
                JSONObject(it)
            )
            // Only the AnalyticsTracker call depends on this flag; LanvoTro above has already
            // been sent.
            if (AnalyticsDispatcher.trackingEnabled) {
                val event = AnalyticsEvent(
                    "Change Delivery - Leave with a neighbor: Neighbors Address - Add From Contacts",
                    it
                )
                AnalyticsTracker.getInstance()?.trackEvent(event)
            }
        }
    }
}
