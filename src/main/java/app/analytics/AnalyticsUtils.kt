package app.analytics

import app.support.Analytics

/** Analytics reports of the location search: a failed call is tracked under its label followed by the message. */
object AnalyticsUtils {
    fun trackApiFailure(label: String, message: String) {
        Analytics.trackEvent(label + message, null)
    }
}
