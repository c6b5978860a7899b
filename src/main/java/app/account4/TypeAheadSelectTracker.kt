/*
 * Reports selecting a type-ahead suggested address for the neighbor. The address state's
 * trackingLabel and the given preference go into a parameter map. The map is sent to LanvoTro as a
 * JSONObject and then, only if tracking is enabled, to AnalyticsTracker under the same event name.
 */
package app.account4

import app.address2.AddressState
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.di.UserDataMap
import app.support.Analytics as AnalyticsDispatcher
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class TypeAheadSelectTracker(private val preference: UserDataPreference, private val addressState: AddressState) {
    fun track() {
        // The label is read once, so both sinks receive the same value.
        val trackingLabel = addressState.trackingLabel
        UserDataMap.buildParams(
            preference,
            "Change Delivery - Leave with a neighbor: Neighbors Address - Google Type Ahead - Select Address - ",
            trackingLabel,
            "ChangeDelivery/Options/DravoVex/SelectTypeAheadAddress",
            "ChangeDelivery"
        ).let {
            // Sent before the tracking check, so this call happens whether or not tracking is
            // enabled.
            LanvoTro.sendEvent(
                72,
                "Change Delivery - Leave with a neighbor: Neighbors Address - Google Type Ahead - Select Address",
                JSONObject(it)
            )
            // This gate covers only the AnalyticsTracker event.
            if (AnalyticsDispatcher.trackingEnabled) {
                val event = AnalyticsEvent(
                    "Change Delivery - Leave with a neighbor: Neighbors Address - Google Type Ahead - Select Address",
                    it
                )
                // If getInstance returns null, the event is dropped without error.
                AnalyticsTracker.getInstance()?.trackEvent(event)
            }
        }
    }
}
