package analytics

import analytics2.AnalyticsEvent as TrackedEvent
import app.nav.Logger2
import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.lanvotro.instrument.LanvoTro
import io.TrackingIds
import org.json.JSONObject
import profile.analytics.OnboardingAnalytics
import tracking.AnalyticsTracker

/**
 * Sends the screens' [AnalyticsEvent]s: a log-only event goes to the dispatcher's log, any other
 * to LanvoTro and, while tracking is enabled, to the tracker.
 */
object Analytics {
    @JvmStatic
    fun track(event: AnalyticsEvent, preference: UserDataPreference?) {
        val step = event.step
        if (step != null) {
            OnboardingAnalytics.trackOnboardingStep(step, preference)
            return
        }
        Logger2.forTag(event.logTag).log()
        send(event.eventName, event.screenPath, event.section, event.logOnly, preference)
    }

    @JvmStatic
    fun logEvent(event: AnalyticsEvent, preference: UserDataPreference?) = track(event, preference)

    /** An Explore Discounts event, sent under its own path and section. */
    @JvmStatic
    fun track(event: TrackingIds, preference: UserDataPreference?) {
        Logger2.forTag(event.logTag).log()
        send(event.eventName, event.screenPath, event.section, event.logOnly, preference)
    }

    /** A tap on the What's New banner at the given position, counted from 1. */
    @JvmStatic
    fun logBannerClick(position: Int, preference: UserDataPreference?) {
        // The code gives no name or path for this event: they are this file's own.
        val eventName = "Whats New Banner $position CTA"
        Logger2.forTag(eventName).log()
        send(eventName, "Home/WhatsNew", "Home", false, preference)
    }

    private fun send(eventName: String, screenPath: String, section: String, logOnly: Boolean, preference: UserDataPreference?) {
        val params = AnalyticsMapper.buildButtonClickParams(preference ?: UserDataPreference(), screenPath, eventName, section)
        if (logOnly) {
            AnalyticsDispatcher.logEvent(eventName, params)
            return
        }
        LanvoTro.sendEvent(72, eventName, JSONObject(params))
        if (AnalyticsDispatcher.enabled) {
            AnalyticsTracker.getInstance()?.track(TrackedEvent(eventName, params))
        }
    }
}
