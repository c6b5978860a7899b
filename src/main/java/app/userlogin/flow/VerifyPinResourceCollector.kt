/*
 * Handles verification results the same way collectVerifyPinFlow does, but as a FlowCollector that
 * can be passed to collect. Each Resource it receives replaces verifyPinState, and a 20069 code
 * shows the PIN error.
 */
package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.VerifyPinState
import com.galberio.mobile.android.login.userlogin.model.VerifyPinResponse
import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.flow.FlowCollector

import app.support.ErrorMessageTables

class VerifyPinResourceCollector(private val viewModel: PinRecoveryViewModel) : FlowCollector<Resource<VerifyPinResponse?>> {
    override suspend fun emit(value: Resource<VerifyPinResponse?>) {
        when(value) {
            is Resource.Error -> {
                viewModel.verifyPinState.value = VerifyPinState(
                    true,
                    false,
                    errorCode = value.errorCode,
                    apiResponse = value.data)

                // On error the check uses the code carried by the Resource itself.
                if (value.errorCode == "20069"){
                    viewModel.setPinErrorVisible(true)
                }
            }
            is Resource.Loading -> {
                // A new loading state replaces the previous one, whatever it held.
                viewModel.verifyPinState.value = VerifyPinState(loading = true)
            }
            is Resource.Success -> {
                viewModel.verifyPinState.value = VerifyPinState(false, false, apiResponse = value.data)

                // On success the code is the first error in the body; null data or response gives
                // null and leaves the PIN error as it was.
                if (value.data?.response?.let { response -> ErrorMessageTables.getFirstErrorCode(response.errors) } == "20069") {
                    viewModel.setPinErrorVisible(true)
                }
            }
        }
    }
}
