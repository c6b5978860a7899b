package app.analytics

import app.support.Analytics

/** Logs that the screen named [screenName] was shown. */
fun trackScreenView(screenName: String) {
    Analytics.logEvent(screenName, mapOf("screen_title" to screenName, "event_id" to "view"))
}

fun logScreenView(screenName: String) = trackScreenView(screenName)
