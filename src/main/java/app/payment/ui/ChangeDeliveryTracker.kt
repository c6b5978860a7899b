/*
 * Sends one analytics event for a change-delivery checkout action, chosen by the integer action
 * code given at construction. Codes pair up, 1 with 6, 2 with 7 and 3 with 8, while 4 stands
 * alone. Each branch builds a fixed event name and a parameter map, then sends that same map to
 * LanvoTro and, when enabled, to the analytics tracker. Any other code, such as 0 or 5, matches no
 * branch and sends nothing.
 */
package app.payment.ui

import analytics2.AnalyticsEvent
import app.di.UserDataMap
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * preference feeds the parameters of every branch, while selection is read only by the 2 and 7
 * branch, so it has no effect for other codes.
 */
class ChangeDeliveryTracker(
	private val action: Int,
	private val preference: UserDataPreference,
	private val selection: String
) {

	fun track() {
        when (action) {

            1,
            6 -> {
                val event = "Change Delivery - Pickup at a Parcelo Location: Checkout - Edit New Delivery Address"
                // The pickup branch builds button-click parameters, with the event name also
                // passed as the page event type.
                val params = AnalyticsMapper.buildButtonClickParams(
                    preference = preference,
                    flowName = "ChangeDelivery/Options/PickupParceloLocation/Checkout/EditAddress",
                    pageEventType = event,
                    activeMenu = "ChangeDelivery"
                )
                // LanvoTro always receives the event; the analytics tracker gets it only when
                // Analytics.enabled is set.
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (Analytics.enabled) {
                    val analyticsEvent = AnalyticsEvent(event, params)
                    // When getInstance returns null, the safe call skips tracking, so only
                    // LanvoTro records the event.
                    AnalyticsTracker.getInstance()?.track(analyticsEvent)
                }
            }

            2,
            7 -> {
                val event = "Change Delivery - Deliver to Another Address: Checkout - Edit New Delivery Address"
                // Unlike the other branches, this one builds its map through
                // UserDataMap.buildParams, passing selection as the error values under a prefix
                // that repeats the event name.
                val params = UserDataMap.buildParams(
                    preference = preference,
                    errorCodePrefix = "Change Delivery - Deliver to Another Address: Checkout - Edit New Delivery Address - ",
                    errorValues = selection,
                    flowName = "ChangeDelivery/Options/DeliverToAnotherAddress/Checkout/EditAddress",
                    activeMenu = "ChangeDelivery"
                )
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (Analytics.enabled) {
                    val analyticsEvent = AnalyticsEvent(event, params)
                    AnalyticsTracker.getInstance()?.track(analyticsEvent)
                }
            }

            3,
            8 -> {
                val event = "Change Delivery - Change Delivery Date: Checkout - Edit New Delivery Date"
                val params = AnalyticsMapper.buildButtonClickParams(
                    preference = preference,
                    flowName = "ChangeDelivery/Options/ChangeDeliveryDate/Checkout/EditAddress",
                    pageEventType = event,
                    activeMenu = "ChangeDelivery"
                )
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (Analytics.enabled) {
                    val analyticsEvent = AnalyticsEvent(event, params)
                    AnalyticsTracker.getInstance()?.track(analyticsEvent)
                }
            }

            // Code 4 has no partner code, unlike the other three branches.
            4 -> {
                val event = "Change Delivery - Change Delivery Window: Checkout - Edit Delivery Window"
                val params = AnalyticsMapper.buildButtonClickParams(
                    preference = preference,
                    flowName = "ChangeDelivery/Options/ChangeDeliveryWindow/Checkout/EditAddress",
                    pageEventType = event,
                    activeMenu = "ChangeDelivery"
                )
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (Analytics.enabled) {
                    val analyticsEvent = AnalyticsEvent(event, params)
                    AnalyticsTracker.getInstance()?.track(analyticsEvent)
                }
            }
        }
    }
}
