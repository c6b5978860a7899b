package logging

import analytics2.AnalyticsEvent
import app.support.Logger2

/**
 * Captures the analytics events sent while log capture is on, the latest 500 of them, for the
 * debug view.
 */
class EventLogger private constructor() {
    val events = ArrayList<AnalyticsEvent>()

    fun logEvent(event: AnalyticsEvent) {
        synchronized(events) {
            events.add(event)
            if (events.size > 500) events.removeAt(0)
        }
        Logger2.d("Analytics event: ${event.name} ${event.data ?: ""}")
    }

    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun getInstance(): EventLogger? = instance
    }
}
