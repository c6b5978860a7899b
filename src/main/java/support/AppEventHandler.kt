package support

import analytics2.AnalyticsEvent
import app.support.Analytics
import com.lanvotro.instrument.LanvoTro
import logging.EventLogger
import org.json.JSONObject

/**
 * Handles an app event by sending it to analytics, and to the event log while capture is on.
 */
object AppEventHandler : (String, Map<String, Any?>) -> Unit {
    override fun invoke(name: String, properties: Map<String, Any?>) {
        LanvoTro.sendEvent(72, name, JSONObject(properties))
        if (Analytics.isCaptureLogsEnabled) {
            EventLogger.getInstance()?.logEvent(AnalyticsEvent(name, properties))
        }
    }
}
