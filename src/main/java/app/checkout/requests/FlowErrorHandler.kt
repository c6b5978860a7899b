package app.checkout.requests

import app.support.getTruncatedClassName
import tracing.TraceContext.AnalyticsLoggerHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a caught error, tagged with the collector's class name, when a logger is available.
 */
internal suspend fun FlowCollector<*>.FlowErrorHandler(value: Throwable) {
    // Does nothing when no logger is registered. The throwable is logged with its
    // recorded trace.
    AnalyticsLoggerHolder.getInstance()
        ?.recordException(getTruncatedClassName(this), value)
}
