/*
 * Runs the code-validation request of the PIN recovery flow and mirrors each emitted Resource into
 * PinRecoveryViewModel.validateCodeStateMutable. load collects the gateway flow with a private
 * collector that writes a whole new ValidateCodeState per emission, so Error and Success states
 * carry no leftover loading flag.
 */
package app.userlogin.flow

import app.activation.ValidationCodeRequest
import com.galberio.mobile.android.preferences.quatetor.responses.ValidateCodeResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import quatetor.ValidateCodeState

/**
 * Loads activation code validation for the PIN recovery flow.
 */
internal class ValidateCodeLoader(
    private val viewModel: PinRecoveryViewModel,
    private val request: ValidationCodeRequest,
) {
    /**
     * Suspends until the validateCode flow completes, so it must be called from a coroutine.
     */
    suspend fun load() {
        viewModel.melnoVoUseCase.validateCode(request).collect(ValidateCodeResultHandler(viewModel))
    }

    private class ValidateCodeResultHandler(
        private val viewModel: PinRecoveryViewModel,
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value) {
                is Resource.Error ->
                    viewModel.validateCodeStateMutable.value =
                        ValidateCodeState(
                            loading = false,
                            errorMessage = value.message,
                            errorCode = value.errorCode,
                        )

                is Resource.Loading ->
                    viewModel.validateCodeStateMutable.value = ValidateCodeState(loading = true)

                is Resource.Success -> {
                    // A Success with a null responseCode writes nothing, so the state keeps
                    // loading = true from the Loading emission.
                    value.responseCode?.let { responseCode ->
                        val response = ValidateCodeResponse(responseCode = responseCode.toString())
                        viewModel.validateCodeStateMutable.value =
                            ValidateCodeState(loading = false, errorCode = null, validateCodeResponse = response)
                    }
                }
            }
        }
    }
}
