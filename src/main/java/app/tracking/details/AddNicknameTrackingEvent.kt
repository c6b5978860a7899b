/*
 * Reports the Add Nickname choice from the tracking details More Options menu as a button-click
 * event. Invoking it builds one parameter map, sends it to LanvoTro, and passes the same map to
 * the analytics tracker as an AnalyticsEvent.
 */
package app.tracking.details

import tracking.AnalyticsTracker as Tracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import org.json.JSONObject

class AddNicknameTrackingEvent(val userPreference: UserDataPreference) {
    suspend operator fun invoke() {
        // Sent to LanvoTro every time; the analytics tracker only gets it when analytics is
        // enabled.
        val params = AnalyticsMapper.buildButtonClickParams(userPreference, "TrackDetails/MoreOptionMenu/AddNickname", "More Options: Add Nickname", "TrackDetails")
        LanvoTro.sendEvent(72, "More Options: Add Nickname", JSONObject(params))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("More Options: Add Nickname", params)
            val registry = Tracker.registry
            val tracker = Tracker.instance()
            // A null tracker instance skips tracking without error.
            tracker?.track(event)
        }
    }
}
