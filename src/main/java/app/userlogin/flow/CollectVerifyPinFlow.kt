/*
 * Runs a PIN check and copies each emission of the use case's flow into the view model's
 * verifyPinState, so the screen can watch loading, success and error. A 20069 code on either
 * outcome shows the PIN error. The two overloads start this with a typed PIN or hand a
 * validation-code request to ValidateCodeLoader.
 */
package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.VerifyPinState
import com.galberio.mobile.android.util.Resource

import app.support.ErrorMessageTables

suspend fun collectVerifyPinFlow(viewModel: PinRecoveryViewModel, pinValue: String) {
    // collect suspends until the use case's flow ends, so the calling coroutine is held for the
    // whole check.
    viewModel.verifyUserPinUseCase.invoke(pinValue).collect {
        when (it) {
            is Resource.Loading -> {
                // A new state with only loading named replaces whatever state came before.
                viewModel.verifyPinState.value = VerifyPinState(loading = true)
            }
            is Resource.Success -> {
                viewModel.verifyPinState.value = VerifyPinState(false, false, apiResponse = it.data)

                // On success the code is the first error in the response body; null data or
                // response gives null, which never equals 20069, so the error visibility is not
                // touched.
                if (it.data?.response?.let { response -> ErrorMessageTables.getFirstErrorCode(response.errors) } == "20069") {
                    viewModel.setPinErrorVisible(true)
                }
            }
            is Resource.Error -> {
                viewModel.verifyPinState.value = VerifyPinState(
                    true,
                    false,
                    errorCode = it.errorCode,
                    apiResponse = it.data)

                // On error the code comes from the Resource itself, not from the body.
                if (it.errorCode == "20069") {
                    viewModel.setPinErrorVisible(true)
                }
            }
        }
    }
}

/** The verification as the PIN screen's submit starts it, with the six digits typed. */
suspend fun CollectVerifyPinFlow(viewModel: PinRecoveryViewModel, pinValue: String) = collectVerifyPinFlow(viewModel, pinValue)

/** The verification after a social login: the code goes with the e-mail address and the account's uuid. */
suspend fun CollectVerifyPinFlow(viewModel: PinRecoveryViewModel, request: app.activation.ValidationCodeRequest) =
    ValidateCodeLoader(viewModel, request).load()
