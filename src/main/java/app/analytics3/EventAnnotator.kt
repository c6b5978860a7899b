package app.analytics3

import app.nav.TraceSpan

/**
 * Attaches a request's or an event's data to a tracing-agent action, one tag per entry (key and
 * value as text; null entries are left out).
 */
object EventAnnotator {
    /** Tags the action; the caller ends it. */
    @JvmStatic
    fun annotate(span: TraceSpan, metadata: Map<*, *>?) {
        metadata?.forEach { (key, value) ->
            if (key != null && value != null) span.addTag(key.toString(), value.toString())
        }
    }

    /** Tags the action with the request's dimensions and ends it. */
    @JvmStatic
    fun addCustomDimensions(span: TraceSpan, params: Map<*, *>?) {
        annotate(span, params)
        span.leaveAction()
    }
}
