package tracking

import app.nav.TraceFactory
import app.nav.TraceSpan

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

    @JvmStatic
    fun reportError(message: String, error: Throwable) {
        val span = TraceFactory.start("error")
        span.reportError(message, error)
        span.leaveAction()
    }
}
