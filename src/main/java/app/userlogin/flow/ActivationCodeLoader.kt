/*
 * Runs the activation-code request of the PIN recovery flow and mirrors each emitted Resource into
 * PinRecoveryViewModel.activationCodeStateMutable. load collects the gateway flow with a private
 * collector that swaps in a whole new ActivationCodeState per emission instead of editing fields,
 * so an Error or Success state carries no trace of the Loading one before it.
 */
package app.userlogin.flow

import app.activation.ActivationCodeRequest
import com.galberio.mobile.android.preferences.quatetor.responses.ActivationCodeResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import quatetor.ActivationCodeState

/**
 * Loads activation code verification for the PIN recovery flow.
 */
internal class ActivationCodeLoader(
    private val viewModel: PinRecoveryViewModel,
    private val request: ActivationCodeRequest,
) {
    /**
     * Suspends until the flow from activateCode completes, so it must run inside a coroutine, and
     * each emission is handled in order by the collector below.
     */
    suspend fun load() {
        viewModel.melnoVoUseCase.activateCode(request).collect(ActivationCodeResultHandler(viewModel))
    }

    /**
     * Holds the view model only to write its activation state; it keeps no state of its own
     * between emissions.
     */
    private class ActivationCodeResultHandler(
        private val viewModel: PinRecoveryViewModel,
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value) {
                is Resource.Error ->
                    viewModel.activationCodeStateMutable.value =
                        ActivationCodeState(
                            isLoading = false,
                            errorMessage = value.message,
                            errorCode = value.errorCode,
                        )

                is Resource.Loading ->
                    viewModel.activationCodeStateMutable.value = ActivationCodeState(isLoading = true)

                is Resource.Success -> {
                    // A Success with a null responseCode writes nothing, so the screen keeps the
                    // previous state, usually isLoading = true from the Loading emission.
                    value.responseCode?.let { responseCode ->
                        val response = ActivationCodeResponse(responseCode = responseCode.toInt())
                        viewModel.activationCodeStateMutable.value =
                            ActivationCodeState(isLoading = false, errorCode = null, response = response)
                    }
                }
            }
        }
    }
}
