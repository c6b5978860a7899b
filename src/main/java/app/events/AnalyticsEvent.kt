package app.events

import app.support.Analytics

/** An analytics event known by its [name]; [log] sends it to the event log. */
class AnalyticsEvent private constructor(val name: String) {
    fun log() = Analytics.logEvent(name)

    companion object {
        fun named(name: String): AnalyticsEvent = AnalyticsEvent(name)
    }
}
