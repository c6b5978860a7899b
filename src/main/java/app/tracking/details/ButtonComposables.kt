/*
 * Dispatches on kind: kind 0 passes a semantics receiver to E_2.k and returns Unit. Any other kind
 * treats the argument as a DisposableEffectScope and builds a LoginCheckCallback. That callback
 * holds a trace span for the "All Box Sizes Screen" context, derived from whatever parent trace
 * TraceContext currently holds. The span stays null when there is no parent or the parent has no
 * span.
 */
package app.tracking.details

import androidx.compose.runtime.DisposableEffectScope
import address.ViewTextHelperKt.logAndConcat
import tracing.TraceContext
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.Logger2
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.ship.ui.LoginCheckCallback

class ButtonComposables(val kind: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any =
        when (kind) {
            0     -> {
                // p1 must be a SemanticsPropertyReceiver here, or the cast throws.
                E_2.k(p1 as SemanticsPropertyReceiver, 0)
                Unit
            }
            else -> {
                        // The cast throws when p1 is not a DisposableEffectScope, so callers must
                        // pass one for every kind other than 0.
                        val disposable = p1 as DisposableEffectScope
                        val context = "All Box Sizes Screen"
                        val parent = TraceContext.AnalyticsLoggerHolder.current()
                        var result: TraceSpan? = null
                        // Starts a child trace for this screen when a parent trace is active.
                        parent?.let { p ->
                            val tag = TraceContext.tag
                            Logger2.log(tag, logAndConcat("Parent Trace = ", p.span, tag, "Trace Item With Parent = ", context))
                            val parentSpan = p.span
                            if (parentSpan != null) {
                                val logTag = TraceContext.tag
                                val enabled = TraceConfig.enabled.get()
                                // A real child span is made only when tracing is enabled and the
                                // parent is not a no-op span; otherwise the shared no-op instance
                                // is used, so the child never records more than its parent.
                                result = if (enabled && parentSpan !is NoopTraceSpan) {
                                    TraceFactory.createChildSpan(context, parentSpan)
                                } else {
                                    NoopTraceSpan.INSTANCE
                                }
                            }
                        }
                        // Receives null when no parent trace or parent span exists.
                        LoginCheckCallback(result)
                    }
    }

}
