/*
 * Reports the back-arrow exit from the leave-with-a-neighbor screen. It builds one parameter map
 * from the preference, a label prefix, s, a page path and a section name. That map goes to
 * LanvoTro as a JSONObject and, when tracking is enabled, to AnalyticsTracker as event data.
 */
package app.account4

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.di.UserDataMap
import app.support.Analytics as AnalyticsDispatcher
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class ExitBackArrowTracker(private val preference: UserDataPreference, private val s: String) {
    fun track() {
        UserDataMap.buildParams(
            preference,
            "Change Delivery - Leave with a neighbor: Exit Screen - Back Arrow - ",
            s,
            "ChangeDelivery/Options/DravoVex/Exit/Back",
            "ChangeDelivery"
        ).let {
            // LanvoTro gets the event whether or not tracking is enabled; only the
            // AnalyticsTracker call is gated.
            LanvoTro.sendEvent(
                72,
                "Change Delivery - Leave with a neighbor: Exit Screen - Back Arrow",
                JSONObject(it)
            )
            if (AnalyticsDispatcher.trackingEnabled) {
                val event = AnalyticsEvent(
                    "Change Delivery - Leave with a neighbor: Exit Screen - Back Arrow",
                    it
                )
                // The safe call skips the event when getInstance returns null, without raising an
                // error.
                AnalyticsTracker.getInstance()?.trackEvent(event)
            }
        }
    }
}
