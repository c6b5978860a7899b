package elnozo

import selrirel.CompleteGetLocationsState
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import locationdetails.LocationsState
import reporting.ErrorReporter
import app.support.parseDigits
import tracing.TraceContext
import app.nav.TraceSpan

class LocationsSuccessHandler(
    private val resource: Resource<*>,
    private val resultRef: Ref.ObjectRef<TraceSpan?>,
    private val viewModel: SelriRelViewModel
) : Function0<Unit> {
    override fun invoke() {
        val state = CompleteGetLocationsState(null)

        val data = resource.data as LocationsState
        state.updateDataState(data.dataState)
        state.message = data.message

        // Response errors override the data message with the resource's error code and message.
        if (!data.locations?.response?.errors.isNullOrEmpty()) {
            state.errorCode = resource.errorCode
            state.message = resource.message
        }

        // Ids replace those of an earlier search in the view model's shared list (its leading
        // empty id stays), skipping duplicates, so a repeated emission does not add them again.
        viewModel.selectedLocationIds.retainAll(listOf(""))
        data.locations?.retailLocations?.forEach { loc ->
            loc.locationId?.let { if (!viewModel.selectedLocationIds.contains(it)) viewModel.selectedLocationIds.add(it) }
        }

        viewModel.locationsState.value = viewModel.locationsUiState.value.copy(state)

        // The span is only ended here when no response errors exist; otherwise it is marked failed
        // with code -1 if the error code has no digits.
        if (data.locations?.response?.errors.isNullOrEmpty()) {
            TraceContext.AnalyticsLoggerHolder.instance()?.let {
                TraceContext.endSpan(resultRef.element)
            }
        } else {
            resultRef.element?.let { span ->
                val code = data.errorCode?.parseDigits() ?: -1
                span.fail(code, "Get Alternate Locations Request Error")
            }
            resultRef.element?.let { span ->
                val msg = (data.message ?: "").ifEmpty { "failed".uppercase() }
                ErrorReporter.recordError(span, msg, "Get Alternate Locations Request Error")
            }
            // Both branches end the span only when an analytics logger exists.
            TraceContext.AnalyticsLoggerHolder.instance()?.let {
                TraceContext.endSpan(resultRef.element)
            }
        }
    }
}
