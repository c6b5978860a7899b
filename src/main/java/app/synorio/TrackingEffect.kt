/*
 * Serves as a DisposableEffect body that picks a trace span for the tracking screen and returns it
 * wrapped in TraceEndActionWrapper as the effect's DisposableEffectResult. It reads the current
 * TraceContext and logs the parent span. It creates a real child span only when tracing is enabled
 * and the parent is not a NoopTraceSpan.
 */
package app.synorio

import address.ViewTextHelperKt.logAndConcat
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.Logger2 as TraceLog
import app.nav.TraceSpan
import app.support.Logger2
import tracing.TraceContext

internal class TrackingEffect
    : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // When no TraceContext is current, nothing is logged and tracker stays null.
        val analyticsLoggerContext: TraceContext? = TraceContext.current()
        var tracker: TraceSpan? = null
        if(analyticsLoggerContext != null) {
            val TAG: String = TraceContext.TAG
            Logger2.log(
                TAG,
                logAndConcat(
                    "Parent Trace = ",
                    analyticsLoggerContext.parentSpan,
                    TAG,
                    "Trace Item With Parent = ",
                    "Tracking Authorize enrollment Screen"))

            // A context without a parent span also leaves tracker null, so the wrapper gets null
            // in both missing cases.
            val trace: TraceSpan? = analyticsLoggerContext.parentSpan
            if(trace != null) {
                val TAG: String = TraceLog.TAG
                // The enabled flag is read each time invoke runs. If tracing is off or the parent
                // is a no-op, the shared NoopTraceSpan.INSTANCE is used and no child is created.
                if(TraceConfig.getEnabled().get() && !(trace is NoopTraceSpan)) {
                    tracker = TraceFactory.createChild(
                        "Tracking Authorize enrollment Screen",
                        trace
                    )
                }
                else {
                    tracker = NoopTraceSpan.INSTANCE
                }
            }
        }
        // DisposableEffect calls dispose on this result when the effect leaves composition or
        // restarts.
        return TraceEndActionWrapper(tracker)
    }
}
