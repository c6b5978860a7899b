/*
 * Records the event for selecting an address from type-ahead suggestions, building one parameter
 * map and sending it to two sinks. The address string fills the slot where AddFromContactsEvent
 * passes a country code. LanvoTro receives the map as a JSONObject every time; the AnalyticsEvent
 * copy is tracked only while Analytics.enabled is true.
 */
package app.changedelivery2

import tracking.AnalyticsTracker
import app.di.UserDataMap
import app.support.Analytics
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class SelectTypeAheadAddressEvent(
    private val preference: UserDataPreference,
    private val address: String
) {
    operator fun invoke() {
        val passport = UserDataMap.buildParams(
            preference,
            "Change Delivery - Deliver to Another Address: New Delivery Address - Google Type Ahead - Select Address - ",
            address,
            "ChangeDelivery/Options/DravoVex/SelectTypeAheadAddress",
            "ChangeDelivery"
        )
        LanvoTro.sendEvent(
            72,
            "Change Delivery - Deliver to Another Address: New Delivery Address - Google Type Ahead - Select Address",
            JSONObject(passport as Map<*, *>)
        )
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "Change Delivery - Deliver to Another Address: New Delivery Address - Google Type Ahead - Select Address",
                passport
            )
            // A null current tracker means the event is dropped without error.
            AnalyticsTracker.current()?.track(event)
        }
    }
}
