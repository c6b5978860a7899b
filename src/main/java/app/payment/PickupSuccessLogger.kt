package app.payment

import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper
import logging.AnalyticsLogger
import org.json.JSONObject
import analytics2.AnalyticsEvent as TrackedEvent

/**
 * Records a Google Pay pickup success to the log, LanvoTro and, when enabled, the analytics
 * tracker.
 */
class PickupSuccessLogger(private val preference: UserDataPreference) {
    operator fun invoke(result: Any?) {
        // The same event name is used by all three sinks so their records line up.
        AnalyticsLogger.log(result, "Payment: SPM - Google Pay - Pickup - Success")

        val params = AnalyticsMapper.buildAttributes(
            userDataPreference = preference,
            tealiumId = "Payment google pay/Pickup",
            screenName = "Payment: SPM - Google Pay - Pickup - Success",
            contentGroup = "Payment google pay"
        )

        // Params are wrapped in a JSONObject because this call takes JSON rather than a map.
        LanvoTro.sendEvent(
            72,
            "Payment: SPM - Google Pay - Pickup - Success",
            JSONObject(params)
        )
        // LanvoTro and the log run regardless; only this tracker depends on the flag.
        if (Analytics.enabled) {
            val event = TrackedEvent("Payment: SPM - Google Pay - Pickup - Success", params)
            // A null tracker instance skips tracking silently.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
