/*
 * Loading callback for the charges collector. If a current trace has a span, it stores a child
 * span named for the charges request, or the no-op span, in the shared reference; otherwise the
 * reference keeps its earlier value. It then publishes a new LOADING charges state, dropping the
 * fields of any earlier charges result.
 */
package app.dallenor

import address.ViewTextHelperKt.logAndConcat
import app.dallenor.home.ObbeDorChargesData
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2
import app.screen.compose.DataState
import tracing.TraceContext

internal class ObbeDorChargesTraceAction(
    private val result: kotlin.jvm.internal.Ref.ObjectRef<TraceSpan?>,
    private val viewModel: DalleNorViewModel,
) : () -> Unit {
    override fun invoke() {
        val currentAsyncSpan = TraceContext.AnalyticsLoggerHolder.currentTrace()
        if (currentAsyncSpan != null) {
            // Logs the parent span and the child's name before the child span is chosen.
            Logger2.e(TraceContext.traceTag, logAndConcat("Parent Trace = ", currentAsyncSpan.span, TraceContext.traceTag, "Trace Item With Parent = ", "Get Vacation Hold Charges Request"))
            currentAsyncSpan.span?.let { tSpan ->
                // A child span is only started while tracing is on and the parent is a real span
                result.element = if (TraceConfig.enabled.get() && tSpan !is NoopTraceSpan) {
                    TraceFactory.createChild("Get Vacation Hold Charges Request", tSpan)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }
        val obbeDorState = ObbeDorChargesData()
        obbeDorState.dataState = DataState.LOADING
        viewModel.obbeDorChargesState.value = viewModel.obbeDorChargesFlow.value.copy(obbeDorState)
    }
}
