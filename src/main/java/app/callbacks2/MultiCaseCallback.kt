/*
 * Chooses its work by an integer kind: kind 0 starts a "Phone Number PMO" trace into AppState,
 * kind 1 does nothing, kind 2 computes a selection offset, kind 3 only reads focus, and any other
 * kind returns a ListenerCallback bound to an optional child span.
 */
package app.callbacks2

import androidx.compose.foundation.text.s1_2
import androidx.compose.foundation.text.selection.v0_2
import androidx.compose.ui.focus.FocusState
import app.nav.Logger2
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import tracing.TraceContext
import app.shipping3.ListenerCallback
import app.analytics3.AppState
import app.support.FieldKey
import app.support.Logger2 as Logger
import app.shipping.ui.ShipToViewModel

class MultiCaseCallback(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The view model is not kept; this form always selects kind 3.
     */
    constructor(viewModel: ShipToViewModel) : this(3)

    override fun invoke(focusState: Any?): Any? {
        when (kind) {
            0 -> {
                AppState.line2State = Logger2.startTrace("Phone Number PMO")
                return AlertListLambda()
            }

            1 -> return Unit
            2 -> {
                // Distance from the selection end to the following break, or null when there is none
                val selection = focusState as v0_2
                val text = selection.g.b
                // Only the low 32 bits of f are used: if they hold 5 and s1_2.a returns 9, v1.h_2
                // receives 0 and 4.
                val following = s1_2.a((selection.f and 0xffffffffL).toInt(), text)
                return if (following != -1) v1.h_2(0, following - (selection.f and 0xffffffffL).toInt()) else null
            }

            3 -> {
                val index = FieldKey.USER_NAME
                (focusState as FocusState).isFocused
                return Unit
            }
        }
        val currentSpan = TraceContext.Companion.current()
        var span: TraceSpan? = null
        if (currentSpan != null) {
            val parentTag = TraceContext.TAG
            Logger.e(parentTag, "Parent Trace = ${currentSpan.parentSpan}$parentTag" + "Trace Item With Parent = Review & Pay Screen")

            val parentSpan = currentSpan.parentSpan
            if (parentSpan != null) {
                // A child span is started only when tracing is enabled and the parent is a real
                // span; otherwise the no-op span is used.
                span = if (TraceConfig.enabled.get() && parentSpan !is NoopTraceSpan) {
                    TraceFactory.startChild("Review & Pay Screen", parentSpan)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }

        // The span is still null here when there is no current trace context or it has no parent
        // span.
        return ListenerCallback(span)
    }
}
