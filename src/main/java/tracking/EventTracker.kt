package tracking

import analytics2.AnalyticsEvent
import app.nav.Logger2
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

/**
 * Sends business events and errors to the tracing agent (app.nav.TraceFactory): an event is an
 * action that carries its properties and ends when sent.
 */
object EventTracker {
    class Event(private val span: TraceSpan) {
        fun put(key: String, value: String): Event {
            span.putAttribute(key, value)
            return this
        }

        fun send() = span.leaveAction()
    }

    @JvmStatic
    fun event(name: String): Event = Event(TraceFactory.start(name))

    /** A guest confirmation event: logged, then sent like the other screens' events. */
    @JvmStatic
    fun track(event: events.AnalyticsEvent, preference: UserDataPreference?) {
        Logger2.forTag(event.logTag).log()
        val params = AnalyticsMapper.buildButtonClickParams(
            preference ?: UserDataPreference(), "FWS/GuestConfirmation", event.eventName, "FWS")
        if (event.logOnly) {
            Analytics.logEvent(event.eventName, params)
            return
        }
        LanvoTro.sendEvent(72, event.eventName, JSONObject(params))
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(event.eventName, params))
        }
    }

    /** An Explore Discounts event, as analytics.Analytics sends it. */
    @JvmStatic
    fun track(event: io.TrackingIds, preference: UserDataPreference?) = analytics.Analytics.track(event, preference)

    @JvmStatic
    fun reportError(message: String, error: Throwable) {
        val span = TraceFactory.start("error")
        span.reportError(message, error)
        span.leaveAction()
    }
}
