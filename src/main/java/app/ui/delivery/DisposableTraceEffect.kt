/*
 * Function object whose traceKey picks one of three behaviors. Key 0 is a DisposableEffect body:
 * it reads the current TraceContext, logs the parent trace, opens a child span named for the
 * Return to Sender Confirmation Screen and returns a TraceCloseCallback holding that span. Key 1
 * turns on testTagsAsResourceId for a semantics receiver, and any other key hands the receiver to
 * o1.E_2.d.
 */
package app.ui.delivery

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import address.ViewTextHelperKt.logAndConcat
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2 as Logger
import tracing.TraceContext

class DisposableTraceEffect(
    private val traceKey: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (traceKey) {
            0 -> {
                p0 as DisposableEffectScope
                // With no current context there is no logging and no span; screenTrace stays null,
                // and the null is still wrapped in the returned callback.
                val traceContext = TraceContext.current()
                var screenTrace: TraceSpan? = null
                if (traceContext != null) {
                    val logTag = TraceContext.logTag
                    // The log line joins the parent trace and the screen name through
                    // logAndConcat, tagged with the context's logTag.
                    Logger.log(
                        logTag,
                        logAndConcat(
                            "Parent Trace = ",
                            traceContext.parentTrace,
                            logTag,
                            "Trace Item With Parent = ",
                            "Return to Sender Confirmation Screen"
                        )
                    )
                    // With a context but no parent trace, screenTrace also stays null.
                    val parentTrace = traceContext.parentTrace
                    if (parentTrace != null) {
                        // A child trace is only opened when tracing is on and the parent is a real span.
                        screenTrace = if (TraceConfig.enabled.get() && parentTrace !is NoopTraceSpan)
                            TraceFactory.create(
                                "Return to Sender Confirmation Screen",
                                parentTrace
                            ) else
                            NoopTraceSpan.INSTANCE
                    }
                }
                // Example: tracing enabled with a real parent span gives a new child span, while
                // tracing disabled or a NoopTraceSpan parent gives NoopTraceSpan.INSTANCE; the
                // callback receives the span or null.
                return TraceCloseCallback(screenTrace)
            }
            1 -> {
                (p0 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                return kotlin.Unit
            }
        }
        // Reached for any traceKey other than 0 or 1.
        o1.E_2.d(p0 as SemanticsPropertyReceiver)
        return kotlin.Unit
    }
}
