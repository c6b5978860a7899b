/*
 * One function object serves three behaviours chosen by mode, and each casts captured and the
 * argument to the types it needs. Mode 0 sets a date range's upper bound from its lower bound.
 * Mode 1 builds a dispose callback that holds an optional trace span for an additional options
 * screen. Any other mode applies semantics for a text.
 */
package app.viewmodel.actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.additionaloptions.AdditionalOptionsUserState
import app.dallenor.DalleNorViewModel
import app.dates.DateRangeSelectableDates
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import o1.E_2 as SemanticsHelper
import app.shipping.DisposeClearCallback
import app.support.Logger2
import tracing.TraceContext
import app.tracing.TraceItem
import kotlin.jvm.internal.Ref

class ScreenLambda(
    private val captured: Any,
    private val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                captured as DalleNorViewModel
                val bounds = p1 as DateRangeSelectableDates
                // Upper bound 363 days after the lower bound
                bounds.upperBoundMillis = bounds.lowerBoundMillis + 31363200000L
                bounds
            }
            1 -> {
                val userState = captured as AdditionalOptionsUserState
                // Only shipper numbers 3, 1 and 4 map to a trace item, and any other number leaves
                // the holder empty.
                val traceItem = when (userState.additionalOption.shipperNumber) {
                    3 -> TraceItem.PackageProtection("Package Protection Screen ")
                    1 -> TraceItem.DirectDelivery("Direct Delivery Screen ")
                    4 -> TraceItem.SignatureOptions("Signature Options Screen ")
                    else -> null
                }

                val holder = Ref.ObjectRef<TraceSpan?>()
                if (traceItem != null) {
                    var span: TraceSpan? = null
                    // The span stays null when there is no current trace context or the context
                    // has no parent span. With a parent, a child span is made only if tracing is
                    // enabled and the parent is not a no-op span; otherwise NoopTraceSpan.INSTANCE
                    // is used.
                    TraceContext.current()?.let { traceContext ->
                        Logger2.e(TraceContext.TAG, "Parent Trace = ${traceContext.parentSpan}")
                        val itemName = traceItem.name
                        Logger2.e(TraceContext.TAG, "Trace Item With Parent = $itemName")
                        traceContext.parentSpan?.let { parent ->
                            span = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                                TraceFactory.createChildSpan(itemName, parent)
                            } else {
                                NoopTraceSpan.INSTANCE
                            }
                        }
                    }
                    holder.element = span
                }
                // The holder is passed whether or not a span was set, so its element may be null.
                DisposeClearCallback(holder)
            }
            else -> {
                val text = captured as String
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.i(text, scope)
                Unit
            }
        }
    }
}
