package logging

import tracking.EventTracker

/** Click actions sent to the tracing agent: `Log.action(key).send()`. */
object Log {
    fun action(key: String): EventTracker.Event = EventTracker.event(key)
}
