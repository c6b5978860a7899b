/*
 * Picks one confirmation-toast analytics event by eventType and sends it to LanvoTro and, when
 * analytics is enabled, to AnalyticsTracker. Cases 1, 3 and 4 build data with
 * AnalyticsMapper.buildChangeDeliveryClickParams and append trackingSuffix to the sent name. Case
 * 2 uses UserDataMap.buildParams. Cases 5 to 8 use AnalyticsMapper.buildEventData with a fixed
 * name and never read trackingSuffix. Each branch builds its data map once and hands the same map
 * to both destinations, so they receive identical parameters.
 */
package app.checkout3

import app.di.UserDataMap
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * Sends the confirm-and-pay success toast analytics event for the given change delivery type.
 */
internal class ConfirmationToastEventSender(
    private val eventType: Int,
    private val userPreference: UserDataPreference,
    private val trackingSuffix: String,
) {
    /**
     * Each branch sends one event to LanvoTro under id 72, then the same name and data to
     * AnalyticsTracker only when Analytics.isEnabled. An eventType with no branch sends nothing,
     * with no error.
     */
    fun send() {
        // Branches are listed 3, 4, 2, 1, 5, 6, 7, 8; since each matches one distinct value, their
        // order has no effect.
        when (eventType) {
            3 -> {
                // Example: with trackingSuffix "A1" the sent name ends "Confirmation Toast - A1",
                // while the mapper gets the unsuffixed name and "A1" as separate arguments.
                val eventName =
                    "Change Delivery - Change Delivery Date: Checkout - Submit - Confirmation Toast - $trackingSuffix"
                // buildChangeDeliveryClickParams receives userPreference, the confirmAndPaySuccess
                // path, the unsuffixed name and the suffix, in that order.
                val data =
                    AnalyticsMapper.buildChangeDeliveryClickParams(
                        userPreference,
                        "ChangeDelivery/changeDeliveryDate/confirmAndPaySuccess",
                        "Change Delivery - Change Delivery Date: Checkout - Submit - Confirmation Toast",
                        trackingSuffix,
                    )
                // LanvoTro is sent before the enabled check, so it receives the event even
                // when Analytics.isEnabled is false.
                LanvoTro.sendEvent(72, eventName, JSONObject(data))
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent(eventName, data)
                    // getInstance() may return null, in which case the safe call skips tracking
                    // with no error, and LanvoTro has already received the event.
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            4 -> {
                // Same shape as case 3, differing only in the window wording of the name and the
                // changeDeliveryWindow path.
                val eventName =
                    "Change Delivery - Change Delivery Window: Checkout - Submit - Confirmation Toast - $trackingSuffix"
                val data =
                    AnalyticsMapper.buildChangeDeliveryClickParams(
                        userPreference,
                        "ChangeDelivery/changeDeliveryWindow/confirmAndPaySuccess",
                        "Change Delivery - Change Delivery Window: Checkout - Submit - Confirmation Toast",
                        trackingSuffix,
                    )
                LanvoTro.sendEvent(72, eventName, JSONObject(data))
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent(eventName, data)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            // Deliver to another address. This branch uses UserDataMap.buildParams and passes the name
            // prefix ending in "- " with the suffix as a separate argument, while the sent event
            // name never carries the suffix.
            2 -> {
                // Argument order differs from the mapper calls: here the name prefix and the
                // suffix come before the path, followed by a trailing "ChangeDelivery" string.
                val data =
                    UserDataMap.buildParams(
                        userPreference,
                        "Change Delivery - Deliver to Another Address: Checkout - Submit - Confirmation Toast - ",
                        trackingSuffix,
                        "ChangeDelivery/deliverToAnotherAddress/confirmAndPaySuccess",
                        "ChangeDelivery",
                    )
                // The sent name is the prefix without its trailing " - ", and the same literal is
                // repeated in the AnalyticsEvent below.
                LanvoTro.sendEvent(
                    72,
                    "Change Delivery - Deliver to Another Address: Checkout - Submit - Confirmation Toast",
                    JSONObject(data),
                )
                // Analytics.isEnabled is read at send time, so changing it affects only events
                // sent afterwards.
                if (Analytics.isEnabled) {
                    val event =
                        AnalyticsEvent(
                            "Change Delivery - Deliver to Another Address: Checkout - Submit - Confirmation Toast",
                            data,
                        )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            1 -> {
                // Unlike cases 3 and 4, this name starts with "Change Delivery Options:" and has
                // no "Submit" segment; the suffix is still appended after " - ".
                val eventName =
                    "Change Delivery Options: Pick up at a UPS Location: Checkout - Confirmation Toast - $trackingSuffix"
                val data =
                    AnalyticsMapper.buildChangeDeliveryClickParams(
                        userPreference,
                        "ChangeDelivery/pickUp/confirmAndPaySuccess",
                        "Change Delivery Options: Pick up at a UPS Location: Checkout - Confirmation Toast",
                        trackingSuffix,
                    )
                LanvoTro.sendEvent(72, eventName, JSONObject(data))
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent(eventName, data)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            5 -> {
                // From here on, buildEventData takes the path, the name and a trailing
                // "ChangeDelivery"; no suffix is passed, so each case sends the same name for
                // every tracking suffix.
                val data =
                    AnalyticsMapper.buildEventData(
                        userPreference,
                        "ChangeDelivery/surepostUpgrade/confirmAndPaySuccess",
                        "SurePost Change Delivery: Upgrade to Ground - Checkout Submit - Confirmation Toast - Done",
                        "ChangeDelivery",
                    )
                LanvoTro.sendEvent(
                    72,
                    "SurePost Change Delivery: Upgrade to Ground - Checkout Submit - Confirmation Toast - Done",
                    JSONObject(data),
                )
                if (Analytics.isEnabled) {
                    val event =
                        AnalyticsEvent(
                            "SurePost Change Delivery: Upgrade to Ground - Checkout Submit - Confirmation Toast - Done",
                            data,
                        )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            // Upgrade combined with pickup. The name string is repeated in the mapper,
            // LanvoTro and AnalyticsEvent calls, so all three must change together.
            6 -> {
                val data =
                    AnalyticsMapper.buildEventData(
                        userPreference,
                        "ChangeDelivery/upgradePlusPickup/confirmAndPaySuccess",
                        "Upgrade to Ground Options - Pickup at UAP - Checkout Submit - Confirmation Toast - Done",
                        "ChangeDelivery",
                    )
                LanvoTro.sendEvent(
                    72,
                    "Upgrade to Ground Options - Pickup at UAP - Checkout Submit - Confirmation Toast - Done",
                    JSONObject(data),
                )
                if (Analytics.isEnabled) {
                    val event =
                        AnalyticsEvent(
                            "Upgrade to Ground Options - Pickup at UAP - Checkout Submit - Confirmation Toast - Done",
                            data,
                        )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            // Cases 7 and 8 follow case 6, differing only in the New Address or New Date segment
            // and the matching upgradePlus path.
            7 -> {
                val data =
                    AnalyticsMapper.buildEventData(
                        userPreference,
                        "ChangeDelivery/upgradePlusDeliverNewAddress/confirmAndPaySuccess",
                        "Upgrade to Ground Options - New Address - Checkout Submit - Confirmation Toast - Done",
                        "ChangeDelivery",
                    )
                LanvoTro.sendEvent(
                    72,
                    "Upgrade to Ground Options - New Address - Checkout Submit - Confirmation Toast - Done",
                    JSONObject(data),
                )
                if (Analytics.isEnabled) {
                    val event =
                        AnalyticsEvent(
                            "Upgrade to Ground Options - New Address - Checkout Submit - Confirmation Toast - Done",
                            data,
                        )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            8 -> {
                val data =
                    AnalyticsMapper.buildEventData(
                        userPreference,
                        "ChangeDelivery/upgradePlusChangeDeliveryDate/confirmAndPaySuccess",
                        "Upgrade to Ground Options - New Date - Checkout Submit - Confirmation Toast - Done",
                        "ChangeDelivery",
                    )
                LanvoTro.sendEvent(
                    72,
                    "Upgrade to Ground Options - New Date - Checkout Submit - Confirmation Toast - Done",
                    JSONObject(data),
                )
                // As in the other cases, the tracker branch builds a new AnalyticsEvent from the
                // same data map already sent to LanvoTro.
                if (Analytics.isEnabled) {
                    val event =
                        AnalyticsEvent(
                            "Upgrade to Ground Options - New Date - Checkout Submit - Confirmation Toast - Done",
                            data,
                        )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        }
    }
}
