/*
 * Runs one activation-code request. invoke collects the gateway's flow, and the inner collector
 * turns each Resource emission into a new ActivationCodeState on the view model's activationState.
 * A Loading emission sets loading, an Error carries its code and message, and a Success stores the
 * response code. invoke suspends until the flow completes.
 */
package melnovo

import app.activation.ActivationCodeRequest
import com.galberio.mobile.android.preferences.quatetor.responses.ActivationCodeResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import quatetor.ActivationCodeState

class CollectActivationCoroutine(
    private val viewModel: QuateTorViewModel,
    private val activationUseCase: ActivationCodeRequest
) {
    suspend operator fun invoke() {
        viewModel.melnoVoUseCase.activateCode(activationUseCase)
            .collect(ActivationCollector(viewModel))
    }

    private class ActivationCollector(
        private val viewModel: QuateTorViewModel
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            // Each branch assigns a whole new state, so fields from earlier emissions are not
            // kept.
            val activationState = viewModel.activationState
            when (value) {
                is Resource.Error -> {
                    activationState.value = ActivationCodeState(loading = false, errorCode = value.errorCode, errorMessage = value.message)
                }
                is Resource.Loading -> {
                    activationState.value = ActivationCodeState(loading = true)
                }
                is Resource.Success -> {
                    val code = value.responseCode?.toInt()
                    // A success without a response code writes nothing, so the state keeps what
                    // the Loading emission set.
                    if (code != null) {
                        val response = ActivationCodeResponse(responseCode = code.toString())
                        activationState.value = ActivationCodeState(loading = false, errorCode = null, activationCodeResponse = response)
                    }
                }
            }
        }
    }
}
