/*
 * Acts as several small callbacks chosen by kind. Kind 0 may start a child trace span for the
 * billing address screen and returns it wrapped in a TraceStopCallback, which ends the span on
 * disposal. Kind 1 passes a SemanticsPropertyReceiver to the semantics helper, kind 2 does
 * nothing, and kind 3 or any other kind marks a PopUpToBuilder inclusive.
 */
package address

import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2
import androidx.navigation.PopUpToBuilder
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import tracing.TraceContext
import address.ViewTextHelperKt.logAndConcat
internal class BillingAddressLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val traceContext = TraceContext.AnalyticsLoggerHolder.getInstance()
            // The span stays null when there is no trace context or it has no parent span, so the
            // callback then receives null.
            var span: TraceSpan? = null
            if (traceContext != null) {
                val tag = TraceContext.TAG
                Logger2.log(
                    tag,
                    logAndConcat(
                        "Parent Trace = ",
                        traceContext.parentSpan,
                        tag,
                        "Trace Item With Parent = ",
                        "Billing Address Screen",
                    ),
                )
                val parent = traceContext.parentSpan
                if (parent != null) {
                    // Only start a child trace when tracing is on and the parent is a real span
                    span = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                        TraceFactory.startChild("Billing Address Screen", parent)
                    } else {
                        NoopTraceSpan.INSTANCE
                    }
                }
            }
            // Returned as the disposable effect result, so the span started here lives until the
            // effect leaves composition.
            TraceStopCallback(span)
        }
        1 -> {
            SemanticsHelper.d(p1 as SemanticsPropertyReceiver)
            Unit
        }
        2 -> Unit
        3 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        else -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
    }
}
