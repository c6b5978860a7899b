/*
 * Builds button-click parameters for a Switch Payment Method tap on a change-delivery checkout
 * screen, then reports them under a matching event name. Each branch calls
 * AnalyticsMapper.buildButtonClickParams once. It sends that result to LanvoTro with type 72 and,
 * when Analytics.enabled holds, to AnalyticsTracker, in that order. No state is kept between
 * calls.
 */
package app.payment.ui

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Sends one "Switch Payment Method" event for the chosen change-delivery option to LanvoTro
 * and, when Analytics is enabled, to AnalyticsTracker. Any selectedOption outside 1–4, 6, 7 and 8
 * sends nothing.
 */
fun PaymentMethodSwitchTracker(
    selectedOption: Int,
    userDataPreference: UserDataPreference,
    addressSummary: String
) {
    // The when has no else branch, so values such as 0, 5 or 9 return without sending anything.
    // Options 6, 7 and 8 share branches with 1, 2 and 3, so the events sent don't show which value
    // of a pair was passed.
    when (selectedOption) {
        1, 6 -> {
            // Params are built once and passed to both sinks, so LanvoTro and AnalyticsTracker get
            // the same map. The last argument, "ChangeDelivery", is the same in every branch.
            val params = AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                "ChangeDelivery/Options/PickupParcelcoLocation/Checkout/SwitchPaymentMethod",
                "Change Delivery -Pickup at a Parcelco Location: Checkout - Switch Payment Method",
                "ChangeDelivery"
            )
            // LanvoTro always receives the event, even when Analytics.enabled is false. Only
            // the AnalyticsTracker call below is gated.
            LanvoTro.sendEvent(
                72,
                "Change Delivery -Pickup at a Parcelco Location: Checkout - Switch Payment Method",
                JSONObject(params as Map<*, *>)
            )
            if (Analytics.enabled) {
                // When getInstance() returns null, the tracker call is skipped with no error.
                // LanvoTro has still been sent by this point.
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent(
                    "Change Delivery -Pickup at a Parcelco Location: Checkout - Switch Payment Method",
                    params
                ))
            }
        }

        2, 7 -> {
            // Only this branch appends addressSummary to the label. For example, a summary of "X"
            // gives a label ending in "Switch Payment Method - X", and an empty summary leaves a
            // trailing " - ". The event names passed to LanvoTro and AnalyticsEvent below never
            // include it.
            val params = AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                "ChangeDelivery/Options/DeliverToAnotherAddress/Checkout/SwitchPaymentMethod",
                "Change Delivery - Deliver to Another Address: Checkout - Switch Payment Method - " + addressSummary,
                "ChangeDelivery"
            )
            // The cast throws ClassCastException if the mapper's result is not a Map, and that
            // happens before either sink is reached.
            LanvoTro.sendEvent(
                72,
                "Change Delivery - Deliver to Another Address: Checkout - Switch Payment Method",
                JSONObject(params as Map<*, *>)
            )
            if (Analytics.enabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent(
                    "Change Delivery - Deliver to Another Address: Checkout - Switch Payment Method",
                    params
                ))
            }
        }

        3, 8 -> {
            val params = AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                "ChangeDelivery/Options/ChangeDeliveryDate/Checkout/SwitchPaymentMethod",
                "Change Delivery -Change Delivery Date: Checkout - Switch Payment Method",
                "ChangeDelivery"
            )
            LanvoTro.sendEvent(
                72,
                "Change Delivery -Change Delivery Date: Checkout - Switch Payment Method",
                JSONObject(params as Map<*, *>)
            )
            if (Analytics.enabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent(
                    "Change Delivery -Change Delivery Date: Checkout - Switch Payment Method",
                    params
                ))
            }
        }

        // Unlike the other three branches, option 4 has no second value mapped to it.
        4 -> {
            val params = AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                "ChangeDelivery/Options/ChangeDeliveryWindow/Checkout/SwitchPaymentMethod",
                "Change Delivery -Change Delivery Window: Checkout - Switch Payment Method",
                "ChangeDelivery"
            )
            LanvoTro.sendEvent(
                72,
                "Change Delivery -Change Delivery Window: Checkout - Switch Payment Method",
                JSONObject(params as Map<*, *>)
            )
            if (Analytics.enabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent(
                    "Change Delivery -Change Delivery Window: Checkout - Switch Payment Method",
                    params
                ))
            }
        }
    }
}
