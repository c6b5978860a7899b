package app.ui.lambdas

import address.ViewTextHelperKt.logAndConcat
import app.delivery4.ConditionalDispatchAction
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.Logger2 as TraceLogger
import app.nav.TraceSpan
import app.support.Logger2
import tracing.TraceContext

/**
 * Multi-purpose lambda for semantics operations and trace handling.
 *
 * @param type Operation type (0 = semantics setup, 1 = trace handler)
 */
class SemanticsTraceLambda(
    val type: Int
) : (Any?) -> Any? {

    /**
     * Only type 0 sets up semantics; every other value handles the trace.
     */
    override fun invoke(context: Any?): Any {
        return when (type) {
            0 -> setupSemantics(context)
            else -> handleTraceContext(context)
        }
    }

    /**
     * Sets up basic semantic properties.
     * Marks element with e().
     */
    private fun setupSemantics(scope: Any?): Any {
        val semanticsScope = scope as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        o1.E_2.e(semanticsScope)
        return Unit
    }

    /**
     * Handles trace context initialization.
     * Extracts parent trace and creates child trace for "Surepost Upgrade Requester Info Screen".
     */
    private fun handleTraceContext(context: Any?): Any {
        val effectScope = context as androidx.compose.runtime.DisposableEffectScope

        val existingTrace = TraceContext.AnalyticsLoggerHolder.current()
        // The result is null when there is no current trace or it has no parent span. It is a
        // no-op span when tracing is off or the parent is already a no-op.
        val parentTrace: TraceSpan? = if (existingTrace != null) {
            val logger = existingTrace.parentSpan  // Parent span of the current trace
            val traceName = TraceContext.logTag

            // Logging happens before the null check, so a missing parent span is logged as well.
            Logger2.logWithTag(
                traceName,
                logAndConcat("Parent Trace = ", logger, traceName, "Trace Item With Parent = ", "Surepost Upgrade Requester Info Screen")
            )

            if (logger != null) {
                // traceTag is read but not used.
                val traceTag = TraceLogger.tag
                // Tracing must be enabled and the parent must not be a no-op for a real child span
                // to be created; this keeps no-op parents from getting real children.
                if (TraceConfig.enabled.get() && logger !is NoopTraceSpan) {
                    TraceFactory.childSpan("Surepost Upgrade Requester Info Screen", logger)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            } else {
                null  // Return null if no parent span
            }
        } else {
            null  // Return null if no existing trace
        }

        // The action is returned even when parentTrace is null.
        return ConditionalDispatchAction(parentTrace)
    }
}
