/*
 * Records one analytics event for choosing to add a delivery address from contacts. It builds one
 * parameter map and sends that same map to two sinks. The LanvoTro call always runs. The
 * AnalyticsEvent is built and tracked only while Analytics.enabled is true.
 */
package app.changedelivery2

import tracking.AnalyticsTracker
import app.di.UserDataMap
import app.support.Analytics
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class AddFromContactsEvent(
    private val preference: UserDataPreference,
    private val countryCode: String
) {
    operator fun invoke() {
        val passport = UserDataMap.buildParams(
            preference,
            "Change Delivery - Deliver to Another Address: New Delivery Address - Add From Contacts - ",
            countryCode,
            "ChangeDelivery/Options/DeliverToAnotherAddress/NewDeliveryAddress/AddFromShippingContacts",
            "ChangeDelivery"
        )
        // The map is converted to a JSONObject for this call, while the tracker below receives the
        // map itself. The event name here lacks the trailing " - " that was passed to buildParams.
        LanvoTro.sendEvent(
            72,
            "Change Delivery - Deliver to Another Address: New Delivery Address - Add From Contacts",
            JSONObject(passport as Map<*, *>)
        )
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "Change Delivery - Deliver to Another Address: New Delivery Address - Add From Contacts",
                passport
            )
            AnalyticsTracker.current()?.track(event)
        }
    }
}
