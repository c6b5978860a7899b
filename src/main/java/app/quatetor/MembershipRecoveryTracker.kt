package app.quatetor

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent as TrackedEvent
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

object MembershipRecoveryTracker {
    fun trackEvent(event: AnalyticsEvent, preference: UserDataPreference?) {
        Logger2.tag(event.tag).log()
        // The event suffix is appended to the page name, e.g. suffix "Start" gives
        // "QuateTorStart".
        val pageName = "QuateTor${event.suffix}"
        val eventName = event.eventName
        val params = AnalyticsMapper.buildButtonClickParams(
            preference ?: UserDataPreference(),
            pageName,
            eventName,
            "QuateTor"
        )
        if (event.isAnalyticsOnly) {
            Analytics.logEvent(eventName, params)
        } else {
            // Non-analytics-only events always reach LanvoTro, while the shared tracker gets
            // them only when Analytics is enabled.
            LanvoTro.sendEvent(72, eventName, JSONObject(params))
            // Forward to the shared tracker only when analytics is enabled
            if (Analytics.isEnabled) {
                val trackedEvent = TrackedEvent(eventName, params)
                AnalyticsTracker.getInstance()?.post(trackedEvent)
            }
        }
    }
}
