/*
 * Requests a resent verification PIN through resendPinVerificationUseCase and converts each
 * emitted Resource into a PinUiState stored in emailPinState. The when covers Error, Loading and
 * Success, so every emission overwrites the previous PIN state.
 */
package app.sysator

import app.enrollment.request.ReSendCodeRequest
import app.sysator.VerifyAccountPinBlock.VerifyAccountPinCollector
import app.resource.flow.PinUiState
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class VerifyAccountPinBlock(
    private val viewModel: PreferenceViewModel,
    private val pinRequest: ReSendCodeRequest
) {
    suspend fun run() {
        viewModel.resendPinVerificationUseCase.execute(pinRequest)
            .collect(VerifyAccountPinCollector(viewModel))
    }

    class VerifyAccountPinCollector(
        private val viewModel: PreferenceViewModel
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            viewModel.emailPinState.value = when (value) {
                is Resource.Error<*> -> PinUiState(errorCode = value.errorCode)
                is Resource.Loading -> PinUiState(loading = true)
                is Resource.Success<*> -> {
                    // The success data is cast to PinVerificationResponse; a null value still
                    // yields a non-loading state with a null response.
                    val response = value.data as PinVerificationResponse?
                    PinUiState(loading = false, response = response)
                }
            }
        }
    }
}
