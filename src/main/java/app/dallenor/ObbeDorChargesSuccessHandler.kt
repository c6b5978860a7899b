/*
 * Success callback for the charges collector. It publishes a fresh charges state with the
 * resource's data state, enrollment response and message, then decides from the enrollment's
 * response message whether the call succeeded. On success it records the event on the current
 * trace, finishes that trace and ends the stored span. Otherwise it reports a charges error.
 */
package app.dallenor

import app.dallenor.home.ObbeDorChargesData
import app.hold.HoldErrorReporter
import app.nav.TraceSpan
import app.dallenor.charges.JalviLiaState
import com.galberio.mobile.android.util.Resource
import tracing.TraceContext

internal class ObbeDorChargesSuccessHandler(
    private val viewModel: DalleNorViewModel,
    private val resource: Resource<*>,
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<TraceSpan?>,
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the resource carries anything other than JalviLiaState; the
        // collector only routes here once that type is known.
        val obbeDorChargesDataResponse = (resource.data as JalviLiaState)
        val obbeDorChargesState = ObbeDorChargesData()
        obbeDorChargesState.applyDataState(obbeDorChargesDataResponse.dataState)
        obbeDorChargesState.enrollmentResponse = obbeDorChargesDataResponse.enrollment
        obbeDorChargesState.message = resource.message
        viewModel.obbeDorChargesState.value = viewModel.obbeDorChargesFlow.value.copy(obbeDorChargesState)
        // A message of exactly "SUCCESS", or a null or empty message, counts as success. Any other
        // text is reported as an error, with empty strings in place of a null code or message.
        if ("SUCCESS" == obbeDorChargesDataResponse.enrollment?.response?.message || obbeDorChargesDataResponse.enrollment?.response?.message.isNullOrEmpty()) {
            val obbeDorSpan = resultRef.element
            TraceContext.AnalyticsLoggerHolder.currentTrace()?.record("Get Vacation Hold Charges API Success")
            TraceContext.AnalyticsLoggerHolder.currentTrace()?.finish()
            // The stored span is ended only if a current trace is still present after finish().
            // The span is null when no loading emission stored one.
            if (TraceContext.AnalyticsLoggerHolder.currentTrace() != null) {
                TraceContext.endTrace(obbeDorSpan)
            }
        } else {
            HoldErrorReporter.reportObbeDorChargesError(resultRef.element, resource.errorCode ?: "", resource.message ?: "")
        }
    }
}
