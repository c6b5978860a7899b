/*
 * Stores a span in the shared ref for the success and error handlers built with the same ref to
 * fail or end later. It then publishes a details state that takes only the resource's data state.
 */
package elnozo

import address.ViewTextHelperKt.logAndConcat
import selrirel.CompleteGetLocationDetailsState
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import locationdetails.LocationDetailsState
import app.support.Logger2 as TraceLogger
import tracing.TraceContext
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan

// Opens the child trace for the location details request and publishes the loading state.
class ParentTraceDetailsLambda(
    private val resource: Resource<*>,
    private val parentTraceRef: Ref.ObjectRef<TraceSpan?>,
    private val viewModel: SelriRelViewModel
) : Function0<Unit> {
    override fun invoke() {
        val analyticsLogger = TraceContext.AnalyticsLoggerHolder.instance()
        // A child span is made only when an analytics logger exists, its span is non-null, tracing
        // is enabled and that span is not a NoopTraceSpan. With a logger and a parent but tracing
        // off or a no-op parent, the ref gets NoopTraceSpan.INSTANCE. Otherwise it gets null, and
        // the handlers' span steps skip null.
        parentTraceRef.element = if (analyticsLogger != null) {
            val tag = TraceContext.TAG
            TraceLogger.error(tag, logAndConcat("Parent Trace = ", analyticsLogger.span, tag, "Trace Item With Parent = ", "Get Alternate Location Details Request"))
            val parentTrace = analyticsLogger.span
            if (parentTrace != null) {
                if (TraceConfig.enabled.get() && parentTrace !is NoopTraceSpan) TraceFactory.createChild("Get Alternate Location Details Request", parentTrace)
                else NoopTraceSpan.INSTANCE
            } else {
                null
            }
        } else {
            null
        }

        val state = CompleteGetLocationDetailsState(0)
        state.updateDataState((resource.data as LocationDetailsState).dataState)
        viewModel.locationDetailsState.value = viewModel.locationDetailsUiState.value.copy(state)
    }
}
