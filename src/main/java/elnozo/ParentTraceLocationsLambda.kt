/*
 * Does for the locations request what the details trace step does for details. Each call
 * overwrites the shared ref, so LocationsSuccessHandler and LocationsErrorHandler read the last
 * span stored here for that fetch.
 */
package elnozo

import address.ViewTextHelperKt.logAndConcat
import selrirel.CompleteGetLocationsState
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import locationdetails.LocationsState
import app.support.Logger2 as TraceLogger
import tracing.TraceContext
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan

// Opens the child trace for the locations request and publishes the loading state.
class ParentTraceLocationsLambda(
    private val resource: Resource<*>,
    private val parentTraceRef: Ref.ObjectRef<TraceSpan?>,
    private val viewModel: SelriRelViewModel
) : Function0<Unit> {
    override fun invoke() {
        val analyticsLogger = TraceContext.AnalyticsLoggerHolder.instance()
        // Example: with a logger whose span is a real span and TraceConfig.enabled true, the ref
        // gets a new child named for the locations request. If enabled is false it gets
        // NoopTraceSpan.INSTANCE, and with no logger it is set to null.
        parentTraceRef.element = if (analyticsLogger != null) {
            val tag = TraceContext.TAG
            TraceLogger.error(tag, logAndConcat("Parent Trace = ", analyticsLogger.span, tag, "Trace Item With Parent = ", "Get Alternate Locations Request"))
            val parentTrace = analyticsLogger.span
            if (parentTrace != null) {
                if (TraceConfig.enabled.get() && parentTrace !is NoopTraceSpan) TraceFactory.createChild("Get Alternate Locations Request", parentTrace)
                else NoopTraceSpan.INSTANCE
            } else {
                null
            }
        } else {
            null
        }

        val state = CompleteGetLocationsState(null)
        state.updateDataState((resource.data as LocationsState).dataState)
        viewModel.locationsState.value = viewModel.locationsUiState.value.copy(state)
    }
}
