package app.claims5

import analytics2.AnalyticsEvent
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Sends the claim documents viewer's events under the claims documents path: a screen view to the
 * event log, a tap to LanvoTro and, while tracking is enabled, to the tracker.
 */
object ClaimsTracker {
    @JvmStatic
    fun trackClaimView(screenName: ClaimTrackingScreen, userPreference: UserDataPreference?) {
        val eventName = screenName.eventName
        Logger2.forTag(eventName).log()
        val params = AnalyticsMapper.buildButtonClickParams(
            userPreference ?: UserDataPreference(), "Claims/Details/Documents", eventName, "Claims Visibility")
        if (screenName.logOnly) {
            Analytics.logEvent(eventName, params)
            return
        }
        LanvoTro.sendEvent(72, eventName, JSONObject(params))
        if (Analytics.isTrackingEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
        }
    }
}
