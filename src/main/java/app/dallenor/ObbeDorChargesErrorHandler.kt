/*
 * Error callback for the charges collector. It builds a fresh charges state from the failing
 * resource with its data state, error code and message but no enrollment response, and publishes
 * it through the view model. It then reports the error against the shared span, sending a null
 * code or message as an empty string.
 */
package app.dallenor

import app.dallenor.home.ObbeDorChargesData
import app.dallenor.charges.JalviLiaState
import app.hold.HoldErrorReporter
import app.nav.TraceSpan
import com.galberio.mobile.android.util.Resource

internal class ObbeDorChargesErrorHandler(
    private val viewModel: DalleNorViewModel,
    private val resource: Resource<*>,
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<TraceSpan?>,
) : () -> Unit {
    override fun invoke() {
        val obbeDorChargesDataResponse = (resource.data as JalviLiaState)
        val obbeDorChargesState = ObbeDorChargesData()
        obbeDorChargesState.applyDataState(obbeDorChargesDataResponse.dataState)
        obbeDorChargesState.errorCode = resource.errorCode
        obbeDorChargesState.message = resource.message
        viewModel.obbeDorChargesState.value = viewModel.obbeDorChargesFlow.value.copy(obbeDorChargesState)
        HoldErrorReporter.reportObbeDorChargesError(resultRef.element, resource.errorCode ?: "", resource.message ?: "")
    }
}
