/*
 * Reports a Google social login to two analytics sinks, using one payload built from the stored
 * user preference. The LanvoTro event is sent on every call, but the AnalyticsEvent goes out only
 * when Analytics.isEnabled is set and a tracker instance exists.
 */
package app.login.ui3

import tracking.AnalyticsTracker.TrackerHolder
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import org.json.JSONObject

class GoogleLoginAnalytics(private val userPreference: UserDataPreference) {
    suspend operator fun invoke() {
        val map = AnalyticsMapper.buildActionData(
            userPreference,
            "Menu/Login/GoogleLogin",
            "Profile Creation w/Social Account: Google",
            "Login"
        )
        LanvoTro.sendEvent(72, "Social Log In: Google", JSONObject(map))
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent("Social Log In: Google", map)
            TrackerHolder.getInstance()?.track(event)
        }
    }
}
