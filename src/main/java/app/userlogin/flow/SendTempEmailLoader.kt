/*
 * Runs the temporary-password e-mail request of the PIN recovery flow and mirrors each emitted
 * Resource into PinRecoveryViewModel.tempEmailStateMutable. load collects the gateway flow with a
 * private collector that writes a whole new SendTempEmailState per emission, so an Error or
 * Success state carries no trace of the Loading one.
 */
package app.userlogin.flow

import app.activation.TempPasswordMailRequest
import com.galberio.mobile.android.preferences.quatetor.responses.SendTempEmailResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import quatetor.SendTempEmailState

/**
 * Loads the temporary password email for the PIN recovery flow.
 */
internal class SendTempEmailLoader(
    private val viewModel: PinRecoveryViewModel,
    private val request: TempPasswordMailRequest,
) {
    /**
     * Suspends until the sendTempEmail flow completes, so it must be called from a coroutine.
     */
    suspend fun load() {
        viewModel.melnoVoUseCase.sendTempEmail(request).collect(SendTempEmailResultHandler(viewModel))
    }

    private class SendTempEmailResultHandler(
        private val viewModel: PinRecoveryViewModel,
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value) {
                is Resource.Error ->
                    viewModel.tempEmailStateMutable.value =
                        SendTempEmailState(
                            loading = false,
                            errorMessage = value.message,
                            errorCode = value.errorCode,
                        )

                is Resource.Loading ->
                    viewModel.tempEmailStateMutable.value = SendTempEmailState(loading = true)

                is Resource.Success -> {
                    // A null data writes no state, so loading stays true from the Loading
                    // emission; data of another type makes this cast throw.
                    val response = value.data as SendTempEmailResponse?
                    response?.let {
                        // Keeps the full response in the state, unlike the code loaders, which
                        // keep only the response code.
                        viewModel.tempEmailStateMutable.value =
                            SendTempEmailState(loading = false, errorCode = null, sendTempEmailResponse = it)
                    }
                }
            }
        }
    }
}
