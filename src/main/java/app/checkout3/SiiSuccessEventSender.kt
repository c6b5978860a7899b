/*
 * Sends a success-toast analytics event for an SII change delivery: eventType 2 covers a new
 * address and 3 covers a new date. Each case builds its data with AnalyticsMapper.buildEventData
 * and sends the same name and data to LanvoTro and, if enabled, to AnalyticsTracker.
 */
package app.checkout3

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker

/**
 * Holds only the event selector and the user preference, so send can be called any number of times
 * and sends again each time.
 */
internal class SiiSuccessEventSender(
    private val eventType: Int,
    private val userPreference: UserDataPreference,
) {
    fun send() {
        // Only 2 and 3 have branches; any other eventType sends nothing and raises no error.
        when (eventType) {
            2 -> {
                val data =
                    AnalyticsMapper.buildEventData(
                        userPreference,
                        "ChangeDelivery/SII/NewAddress/Success",
                        "Change Delivery - DCO SII - New Address - Checkout Submit - Success Toast",
                        "ChangeDelivery",
                    )
                // LanvoTro always receives the event, while AnalyticsTracker receives it only
                // when enabled and when an instance exists.
                LanvoTro.sendEvent(
                    72,
                    "Change Delivery - DCO SII - New Address - Checkout Submit - Success Toast",
                    JSONObject(data),
                )
                if (Analytics.isEnabled) {
                    val event =
                        AnalyticsEvent("Change Delivery - DCO SII - New Address - Checkout Submit - Success Toast", data)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            3 -> {
                val data =
                    AnalyticsMapper.buildEventData(
                        userPreference,
                        "ChangeDelivery/SII/NewDate/Success",
                        "Change Delivery - DCO SII - New Date - Checkout Submit - Success Toast",
                        "ChangeDelivery",
                    )
                // Same as case 2 but with the NewDate path and name; the name literal appears
                // three times, and all three must match.
                LanvoTro.sendEvent(
                    72,
                    "Change Delivery - DCO SII - New Date - Checkout Submit - Success Toast",
                    JSONObject(data),
                )
                if (Analytics.isEnabled) {
                    val event =
                        AnalyticsEvent("Change Delivery - DCO SII - New Date - Checkout Submit - Success Toast", data)
                    // A null tracker instance drops the event here without an error.
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        }
    }
}
