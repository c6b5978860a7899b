/*
 * Function object whose arity selects what it does. At 0 it passes a SemanticsPropertyReceiver
 * with 5 to E_2.k. At 1 it ignores its argument and returns a ScreenDisposer holding a child span
 * for the Shipco Contacts Address Screen, taken from the current trace context. Any other arity
 * returns Unit.
 */
package app.healthcare.tracking

import app.address8.ScreenDisposer
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2 as AppLogger
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import tracing.TraceContext

class TraceParentLambda(private val arity: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val unit = Unit
        when (arity) {
            0 -> {
                E_2.k(obj as SemanticsPropertyReceiver, 5)
                return unit
            }
            1 -> {
                val traceContext = TraceContext.current()
                // Stays null when there is no current context or its parent span is null, so
                // ScreenDisposer can receive null.
                var occurrenceEffect: TraceSpan? = null
                if (traceContext != null) {
                    AppLogger.log(TraceContext.TAG, "Parent Trace = " + traceContext.parentSpan + TraceContext.TAG + "Trace Item With Parent = " + "Shipco Contacts Address Screen")
                    val occurrenceEffect2 = traceContext.parentSpan
                    if (occurrenceEffect2 != null) {
                        // Child spans are only created while tracing is enabled and the parent is real
                        occurrenceEffect = if (TraceConfig.isEnabled.get() && occurrenceEffect2 !is NoopTraceSpan) {
                            TraceFactory.startChildSpan("Shipco Contacts Address Screen", occurrenceEffect2)
                        } else {
                            // Disabled tracing or a noop parent yields the shared NoopTraceSpan,
                            // not null.
                            NoopTraceSpan.INSTANCE
                        }
                    }
                }
                return ScreenDisposer(occurrenceEffect)
            }
            else -> return unit
        }
    }
}
