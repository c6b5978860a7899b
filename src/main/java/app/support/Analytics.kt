package app.support

import analytics2.AnalyticsEvent
import analytics2.LogEvent
import app.payment.ui.JsonBuilder
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.UpsApp
import tracking.AnalyticsTracker

object Analytics {
    var enabled: Boolean = false
    lateinit var application: UpsApp

    fun trackEvent(name: String, params: Map<String, Any>?) {
        // LanvoTro receives every event; the enabled flag gates only the AnalyticsTracker
        // call below.
        LanvoTro.sendEvent(72, name, JsonBuilder.toJsonObject(name, "name", params))
        if (enabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(name, params))
        }
    }

    /**
     * Sends nothing while disabled; any tracker or screen-tracking exception is printed instead of
     * thrown.
     */
    fun logEvent(name: String, params: Map<String, Any>?) {
        try {
            if (!enabled) return
            AnalyticsTracker.getInstance()?.track(LogEvent(name, params))
            // Reads application, which is lateinit and throws if unset; the catch then swallows
            // that error.
            ScreenTracker.trackScreen(application, name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
