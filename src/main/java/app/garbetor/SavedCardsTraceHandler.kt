/*
 * Builds the disposable for the saved cards screen's trace when the effect starts. With no trace
 * context, or no parent span, the disposable gets a null span. Otherwise it gets a child span or
 * the no-op span.
 */
package app.garbetor

import common.Logger
import tracing.TraceContext
import androidx.compose.runtime.DisposableEffectScope
import savedcards.SavedCardsDisposable
import strings.concat
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan

// Starts the saved cards screen trace under the current parent trace, if any.
class SavedCardsTraceHandler : (DisposableEffectScope) -> SavedCardsDisposable {
    override fun invoke(scope: DisposableEffectScope): SavedCardsDisposable {
        val traceContext = TraceContext.current()
        var span: TraceSpan? = null
        if (traceContext != null) {
            val tag = TraceContext.TAG
            // The log line is written whenever a context exists, even if its parent span turns out
            // to be null.
            Logger.log(
                tag,
                concat("Parent Trace = ", traceContext.parentSpan, tag, "Trace Item With Parent = ", "Saved Cards Screen")
            )
            val parent = traceContext.parentSpan
            if (parent != null) {
                // A child is started only when tracing is enabled and the parent is not the no-op
                // span. Otherwise the shared NoopTraceSpan instance is used.
                span = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                    TraceFactory.startChild("Saved Cards Screen", parent)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }
        return SavedCardsDisposable(span)
    }
}
