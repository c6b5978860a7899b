/*
 * Reports one claim-submission screen event. It takes a dynatraceTag and a screen name from the
 * AnalyticsEvent, adds the error code to them when asked, and builds a screen-view payload. The
 * event is then either only logged through Analytics.logEvent, or sent to LanvoTro and, when
 * Analytics is enabled, to the AnalyticsTracker singleton. Each plus builds a new map, so the
 * payload is reassigned rather than changed in place.
 */
package app.claims.tracking

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent as TrackingEvent
import app.claims3.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.Logger2
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

object ClaimsSubmissionAnalyticsUtil {
    private const val SCREEN = "Claims Submission"
    @JvmStatic
    fun trackClaimSubmission(event: AnalyticsEvent, prefs: UserDataPreference?, errorCode: String?) {
        var dynatraceTag = event.dynatraceTag
        val baseScreen = "Claims" + event.screenName
        val tealium = event.tealiumTag
        // The suffix needs both includeErrorInName and a non-blank code; for example, tag "Submit"
        // with code "E1" becomes "Submit - E1".
        val includeError = event.includeErrorInName && errorCode != null && !errorCode.isBlank()
        if (includeError) {
            dynatraceTag = "$dynatraceTag - $errorCode"
        }
        app.nav.Logger2.startAction(dynatraceTag).leaveAction()
        var screenPayload: Map<String, Any?> = AnalyticsMapper.buildSimpleScreenViewParams(prefs ?: UserDataPreference(), baseScreen, tealium, SCREEN)
        Logger2.d(
            "ClaimsSubmissionAnalyticsUtil Tracking event: $event Tealium tag: $tealium Base screen: $screenPayload errorCode: $errorCode",
        )
        val tealiumName = if (includeError) "$tealium - $errorCode" else tealium
        // A non-blank code always goes into the payload, even when the names keep no suffix, and
        // screen_title replaces any entry the mapper set under that key.
        if (errorCode != null && !errorCode.isBlank()) {
            screenPayload = screenPayload + Pair("errorCode", errorCode)
            if (includeError) {
                screenPayload = screenPayload + Pair("screen_title", tealiumName)
            }
        }
        Logger2.d(
            "ClaimsSubmissionAnalyticsUtil Final dynatrace tag: $dynatraceTag tealium name: $tealiumName screen payload: $screenPayload",
        )
        // Only the log-only path uses the suffixed tealiumName; the send paths use the plain
        // tealium tag.
        if (event.logOnly) {
            Analytics.logEvent(tealiumName, screenPayload)
            return
        }
        LanvoTro.sendEvent(72, tealium, JSONObject(screenPayload))
        if (Analytics.enabled) {
            val analyticsEvent = TrackingEvent(tealium, screenPayload)
            val tracker = AnalyticsTracker.getInstance()
            if (tracker != null) {
                tracker.track(analyticsEvent)
            }
        }
    }
}
