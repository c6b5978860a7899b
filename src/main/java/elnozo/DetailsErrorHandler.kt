/*
 * Publishes a failed location details result and closes its trace span. The new state copies the
 * data state, message and error code from the resource into the view model's details holder. Then
 * the span that ParentTraceDetailsLambda put in the shared ref is failed, has its error recorded
 * and is ended.
 */
package elnozo

import selrirel.CompleteGetLocationDetailsState
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import locationdetails.LocationDetailsState
import reporting.ErrorReporter
import app.support.parseDigits
import tracing.TraceContext
import app.nav.TraceSpan

class DetailsErrorHandler(
    private val resource: Resource<*>,
    private val resultRef: Ref.ObjectRef<TraceSpan?>,
    private val viewModel: SelriRelViewModel
) : Function0<Unit> {
    override fun invoke() {
        val state = CompleteGetLocationDetailsState(0)
        state.updateDataState((resource.data as LocationDetailsState).dataState)
        state.message = resource.message
        state.errorCode = resource.errorCode
        viewModel.locationDetailsState.value = viewModel.locationDetailsUiState.value.copy(state)

        // Both span steps skip a null ref. The code is -1 when errorCode is null, and a null or
        // empty message is reported as "FAILED".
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
