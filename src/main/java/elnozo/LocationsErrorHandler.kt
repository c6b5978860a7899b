/*
 * Publishes a failed locations result and closes its trace span, in the same order as the details
 * error handler. The published state takes its message and error code from the resource. The
 * span's failure code and recorded message come from the LocationsState data instead.
 */
package elnozo

import selrirel.CompleteGetLocationsState
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import locationdetails.LocationsState
import reporting.ErrorReporter
import app.support.parseDigits
import tracing.TraceContext
import app.nav.TraceSpan

class LocationsErrorHandler(
    private val resource: Resource<*>,
    private val resultRef: Ref.ObjectRef<TraceSpan?>,
    private val viewModel: SelriRelViewModel
) : Function0<Unit> {
    override fun invoke() {
        val state = CompleteGetLocationsState(null)
        // Throws if the resource's data is null or not a LocationsState, before any state is
        // published.
        val data = resource.data as LocationsState
        state.updateDataState(data.dataState)
        state.message = resource.message
        state.errorCode = resource.errorCode
        viewModel.locationsState.value = viewModel.locationsUiState.value.copy(state)

        resultRef.element?.let { span ->
            val code = data.errorCode?.parseDigits() ?: -1
            span.fail(code, "Get Alternate Locations Request Error")
        }
        resultRef.element?.let { span ->
            val msg = (data.message ?: "").ifEmpty { "failed".uppercase() }
            ErrorReporter.recordError(span, msg, "Get Alternate Locations Request Error")
        }
        TraceContext.AnalyticsLoggerHolder.instance()?.let {
            TraceContext.endSpan(resultRef.element)
        }
    }
}
