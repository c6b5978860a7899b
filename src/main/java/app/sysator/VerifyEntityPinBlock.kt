/*
 * Requests a resent email PIN through resendEmailPinVerificationUseCase and writes each emitted
 * Resource into emailPinState as a PinUiState. It uses the same emailPinState and the same mapping
 * as the account PIN collector, so whichever request emits last sets the shown state.
 */
package app.sysator

import app.enrollment.request.ResendCodeEmailRequest
import app.sysator.VerifyEntityPinBlock.VerifyEntityPinCollector
import app.resource.flow.PinUiState
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class VerifyEntityPinBlock(
    private val viewModel: PreferenceViewModel,
    private val pinRequest: ResendCodeEmailRequest
) {
    suspend fun run() {
        viewModel.resendEmailPinVerificationUseCase.execute(pinRequest)
            .collect(VerifyEntityPinCollector(viewModel))
    }

    class VerifyEntityPinCollector(
        private val viewModel: PreferenceViewModel
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            // Error keeps only the error code, Loading sets only the loading flag, and Success
            // clears loading and attaches the response.
            viewModel.emailPinState.value = when (value) {
                is Resource.Error<*> -> PinUiState(errorCode = value.errorCode)
                is Resource.Loading -> PinUiState(loading = true)
                is Resource.Success<*> -> {
                    val response = value.data as PinVerificationResponse?
                    PinUiState(loading = false, response = response)
                }
            }
        }
    }
}
