/*
 * Loading callback for the options collector. When a current trace with a span exists, it stores
 * either a new child span named for the request or the no-op span in the shared reference. It then
 * publishes a fresh LOADING options state. Later success or error handlers end or report against
 * whatever span it left there.
 */
package app.dallenor

import address.ViewTextHelperKt.logAndConcat
import app.dallenor.state.DalleNorOptionsResponseState
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2
import app.screen.compose.DataState
import tracing.TraceContext

internal class DalleNorOptionsTraceAction(
    private val result: kotlin.jvm.internal.Ref.ObjectRef<TraceSpan?>,
    private val viewModel: DalleNorViewModel,
) : () -> Unit {
    override fun invoke() {
        val currentAsyncSpan = TraceContext.AnalyticsLoggerHolder.currentTrace()
        // With no current trace, or a null span on it, the reference keeps its earlier value,
        // which is null on a first load.
        if (currentAsyncSpan != null) {
            Logger2.e(TraceContext.traceTag, logAndConcat("Parent Trace = ", currentAsyncSpan.span, TraceContext.traceTag, "Trace Item With Parent = ", "Get Delivery Hold Options Request"))
            currentAsyncSpan.span?.let { tSpan ->
                // A child span is only started while tracing is on and the parent is a real span
                result.element = if (TraceConfig.enabled.get() && tSpan !is NoopTraceSpan) {
                    TraceFactory.createChild("Get Delivery Hold Options Request", tSpan)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }
        // A new state object is used, so no response, message or error code from an earlier load
        // survives in the published state.
        val holdOptionsState = DalleNorOptionsResponseState()
        holdOptionsState.dataState = DataState.LOADING
        viewModel.dalleNorOptionsState.value = viewModel.dalleNorOptionsFlow.value.copy(holdOptionsState)
    }
}
