/*
 * Error callback for the options collector. It rebuilds the options state from the failing
 * resource, carrying its data state, error code and message but no response, and publishes it
 * through the view model. It then reports the error against the request's span, sending a null
 * code or message as an empty string.
 */
package app.dallenor

import app.dallenor.state.DalleNorOptionsResponseHolder
import app.dallenor.state.DalleNorOptionsResponseState
import app.hold.HoldErrorReporter
import app.nav.TraceSpan
import com.galberio.mobile.android.util.Resource

internal class DalleNorOptionsErrorHandler(
    private val viewModel: DalleNorViewModel,
    private val resource: Resource<*>,
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<TraceSpan?>,
) : () -> Unit {
    override fun invoke() {
        val holdOptionsResponse = (resource.data as DalleNorOptionsResponseHolder)
        val holdOptionsState = DalleNorOptionsResponseState()
        holdOptionsState.applyDataState(holdOptionsResponse.dataState)
        holdOptionsState.errorCode = resource.errorCode
        holdOptionsState.message = resource.message
        viewModel.dalleNorOptionsState.value = viewModel.dalleNorOptionsFlow.value.copy(holdOptionsState)
        HoldErrorReporter.reportDalleNorOptionsError(resultRef.element, resource.errorCode ?: "", resource.message ?: "")
    }
}
