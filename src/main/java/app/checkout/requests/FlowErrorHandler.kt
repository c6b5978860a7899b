package app.checkout.requests

import app.support.getTruncatedClassName
import tracing.TraceContext.AnalyticsLoggerHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a caught error, tagged with the collector's class name, when a logger is available.
 */
internal suspend fun FlowCollector<*>.FlowErrorHandler(value: Throwable) {
    // Does nothing when no logger is registered. fillInStackTrace replaces the throwable's
    // recorded trace with the current one before logging.
    AnalyticsLoggerHolder.getInstance()
        ?.recordException(getTruncatedClassName(this), value.fillInStackTrace())
}
