package elnozo

import selrirel.CompleteGetLocationDetailsState
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import locationdetails.LocationDetailsState
import reporting.ErrorReporter
import app.support.parseDigits
import tracing.TraceContext
import app.nav.TraceSpan
import app.util.StringChecks

class DetailsSuccessHandler(
    private val resource: Resource<*>,
    private val resultRef: Ref.ObjectRef<TraceSpan?>,
    private val viewModel: SelriRelViewModel
) : Function0<Unit> {
    override fun invoke() {
        val state = CompleteGetLocationDetailsState(0)
        val ldState = resource.data as LocationDetailsState
        // The response is set before the dataState update, so the published state already carries
        // the details.
        state.locationDetailsResponse = ldState.details
        state.updateDataState(ldState.dataState)
        state.message = ldState.message

        // A non-empty error code replaces the data message with the resource's message.
        if (StringChecks.hasValue(resource.errorCode)) {
            state.errorCode = resource.errorCode
            state.message = resource.message
        }

        // The details replace those of an earlier search. The selected preferred address is left
        // out. If it is null, every entry whose locationId is not null is kept.
        viewModel.locationDetailsList.clear()
        state.locationDetailsResponse?.locationDetails?.forEach { details ->
            if (details.locationId != viewModel.searchParams.selectedPreferredAddress?.locationId) {
                viewModel.locationDetailsList.add(details)
            }
        }

        viewModel.locationDetailsState.value = viewModel.locationDetailsUiState.value.copy(state)

        // Without an error code the span is just ended; with one it is marked failed with its code
        // (or -1) and the message "FAILED" when resource.message is empty.
        if (!StringChecks.hasValue(resource.errorCode)) {
            TraceContext.AnalyticsLoggerHolder.instance()?.let {
                TraceContext.endSpan(resultRef.element)
            }
        } else {
            resultRef.element?.let { span ->
                val code = resource.errorCode?.parseDigits() ?: -1
                span.fail(code, "Get Alternate Location Details Request Error")
            }
            resultRef.element?.let { span ->
                val msg = (resource.message ?: "").ifEmpty { "failed".uppercase() }
                ErrorReporter.recordError(span, msg, "Get Alternate Location Details Request Error")
            }
            TraceContext.AnalyticsLoggerHolder.instance()?.let {
                TraceContext.endSpan(resultRef.element)
            }
        }
    }
}
