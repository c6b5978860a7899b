package app.addphonenumber

import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraVerifyRequest
import drabetra.DrabeTraVerificationState

/**
 * Checks the typed PIN with the service and keeps where the check stands in the view model:
 * waiting, the service's answer (whose response status may hold errors), or the failed call's code.
 */
suspend fun drabeTraVerifyCoroutine(viewModel: PinVerificationViewModel, request: DrabeTraVerifyRequest) {
    viewModel.repository.verifyPin(request).collect { result ->
        viewModel.drabeTraVerificationState.value = when (result) {
            is Resource.Loading -> DrabeTraVerificationState(loading = true)
            is Resource.Success -> DrabeTraVerificationState(data = result.data)
            is Resource.Error -> DrabeTraVerificationState(errorCode = result.errorCode, message = result.message)
        }
    }
}
