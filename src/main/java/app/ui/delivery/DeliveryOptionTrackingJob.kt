/*
 * Maps the label of a chosen change-delivery option to analytics events. track reads the current
 * user data and the locale country, then builds option-specific parameters and sends a LanvoTro
 * event. When Analytics.enabled is true, it then sends the same name and parameters to
 * AnalyticsTracker. Every branch keeps this order, so turning analytics off drops only the second
 * event. A label that matches no branch sends nothing.
 */
package app.ui.delivery

import app.changedelivery.UserDataViewModel
import app.support.Analytics
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.changeDeliveryDateParams
import app.support.changeDeliveryWindowParams
import app.support.deliverToAnotherAddressParams
import app.support.dravoVexParams
import app.support.pickUpAtUpsLocationParams
import app.support.returnToSenderParams
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import app.payment.ui.toJsonObject
import org.json.JSONObject
import tracking.AnalyticsTracker

/** Sends the LanvoTro and analytics tracker events for one selected delivery option. */
class DeliveryOptionTrackingJob(
    val item: String,
    val viewModel: UserDataViewModel,
) {
    suspend fun track() {
        // Precondition: currentUserData must already hold a UserDataPreference; otherwise the cast
        // throws before any event is sent, whatever the label.
        val userData = viewModel.currentUserData.value as UserDataPreference
        val country = LocaleConfig.parseLocale(AppConfig.locale).country
        // Labels must match the whole string exactly, case included. An unknown or empty label
        // sends nothing, though the user data and locale have already been read.
        when (item) {
            "Change delivery date" -> {
                // Only the date and pickup names append the country. With country US this gives
                // "Change Delivery Options: Change delivery date - US", which is used both as the
                // event name and as the first argument to toJsonObject with the key "name".
                val qmEvent = "Change Delivery Options: Change delivery date - $country"
                val p =
                    changeDeliveryDateParams(userData, country)
                LanvoTro.sendEvent(
                    72,
                    qmEvent,
                    toJsonObject(qmEvent, "name", p),
                )
                if (!Analytics.enabled) return
                val event = AnalyticsEvent(qmEvent, p)
                // A null tracker instance drops this event without error; the LanvoTro event above
                // is unaffected.
                AnalyticsTracker.getInstance()?.track(event)
            }
            "Pick up at a UPS location" -> {
                // The event name is written out here rather than derived from the label, so it
                // says Parcelhub Location although the label says UPS location.
                val qmEvent = "Change Delivery Options: Pick up at a Parcelhub Location - $country"
                val p =
                    pickUpAtUpsLocationParams(
                        userData,
                        country,
                    )
                LanvoTro.sendEvent(
                    72,
                    qmEvent,
                    toJsonObject(qmEvent, "name", p),
                )
                // Returning here skips only the tracker event; the LanvoTro event has already
                // gone out.
                if (!Analytics.enabled) return
                val event = AnalyticsEvent(qmEvent, p)
                AnalyticsTracker.getInstance()?.track(event)
            }
            "Change delivery window" -> {
                // The window, address, neighbor and return branches use fixed names without the
                // country, and they wrap the parameters directly in a JSONObject instead of
                // calling toJsonObject.
                val p =
                    changeDeliveryWindowParams(userData)
                LanvoTro.sendEvent(
                    72,
                    "Change Delivery Options: Change delivery window",
                    JSONObject(p),
                )
                if (!Analytics.enabled) return
                val event = AnalyticsEvent("Change Delivery Options: Change delivery window", p)
                AnalyticsTracker.getInstance()?.track(event)
            }
            "Deliver to another address" -> {
                val p =
                    deliverToAnotherAddressParams(userData)
                LanvoTro.sendEvent(
                    72,
                    "Change Delivery Options: Delivery to another address",
                    JSONObject(p),
                )
                if (!Analytics.enabled) return
                val event = AnalyticsEvent("Change Delivery Options: Delivery to another address", p)
                AnalyticsTracker.getInstance()?.track(event)
            }
            "Leave with a neighbor" -> {
                val p =
                    dravoVexParams(userData)
                LanvoTro.sendEvent(
                    72,
                    "Change Delivery Options: Leave With a neighbor",
                    JSONObject(p),
                )
                if (!Analytics.enabled) return
                val event = AnalyticsEvent("Change Delivery Options: Leave With a neighbor", p)
                AnalyticsTracker.getInstance()?.track(event)
            }
            "Return to sender" -> {
                val p = returnToSenderParams(userData)
                LanvoTro.sendEvent(
                    72,
                    "Change Delivery Options: Return to sender",
                    JSONObject(p),
                )
                if (!Analytics.enabled) return
                val event = AnalyticsEvent("Change Delivery Options: Return to sender", p)
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
