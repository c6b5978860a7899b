package dcoanalytics

import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker

/** Analytics of delivery change cancellations. */
object DcoAnalytics {
    @JvmStatic
    fun logCancelError(label: String?, errorCode: String?, message: String?) {
        AnalyticsTracker.getInstance()?.track(
            AnalyticsEvent("dco_cancel_error", mapOf("label" to label, "error_code" to errorCode, "message" to message))
        )
    }
}
