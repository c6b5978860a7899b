package analytics.claims

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * Sends cancel-claim events either to the plain log or to LanvoTro plus the tracker.
 */
object ClaimsAnalytics {
    @JvmStatic
    fun trackClaim(event: EvtaZoEvent, preference: UserDataPreference?){
        // Pending log output is flushed before the event is built.
        Logger2.getInstance(event.context).flush()
        // Screen class is "Claims" followed by the claim type, e.g. "ClaimsFile" when the type is
        // "File".
        val sc = "Claims" + event.claimType
        val eventName = event.eventName
        // A missing preference falls back to a default instance so params can still be built.
        val params = AnalyticsMapper.buildButtonClickParams(preference?: UserDataPreference(), sc, eventName, "Cancel Claims")

        if(event.logOnly){
            Analytics.logEvent(eventName, params)
        }else{
            // LanvoTro receives the event regardless of Analytics.isEnabled; only the tracker
            // call is gated.
            LanvoTro.sendEvent(72, eventName, JSONObject(params))

            if (Analytics.isEnabled) {
                val analyticsEvent = AnalyticsEvent(eventName, params)
                AnalyticsTracker.getInstance()?.track(analyticsEvent)
            }
        }
    }
}
