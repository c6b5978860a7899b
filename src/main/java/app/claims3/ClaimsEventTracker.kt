package app.claims3

import analytics2.AnalyticsEvent
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * Routes a claims event to one analytics sink or to the LanvoTro plus tracker pair, depending
 * on the event's logOnly flag.
 */
object ClaimsEventTracker {
    @JvmStatic
    fun track(event: app.claims3.AnalyticsEvent, preference: UserDataPreference?) {
        Logger2.forTag(event.dynatraceTag).log()
        val combined = "Claims" + event.screenName
        val eventName = event.tealiumTag
        val params = AnalyticsMapper.buildButtonClickParams(
            preference ?: UserDataPreference(),
            combined, eventName, "Claims Visibility")
        if (event.logOnly) {
            Analytics.logEvent(eventName, params)
        } else {
            // Events not logged directly always reach LanvoTro; the tracker only gets them
            // when tracking is enabled.
            LanvoTro.sendEvent(72, eventName, JSONObject(params))
            if (Analytics.isTrackingEnabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
            }
        }
    }
}
