/*
 * Handles the outcome of a pin verification. It always shows the message with the "success" tag,
 * then branches on isSuccess. On success it launches user-name loading and the add-phone-number
 * submission in the view model's scope; on failure it calls setEnrollmentToken and resets the
 * verification state.
 */
package app.compose.screens

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import app.addphonenumber.PinVerificationViewModel
import app.addphonenumber.addPhoneNumberSubmitCoroutine
import app.addphonenumber.loadUserNameCoroutine
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import drabetra.DrabeTraVerificationState

/**
 * Handles the pin submit coroutine.
 */
suspend fun pinSubmitCoroutine(
    callback: (String, SnackbarDuration, String) -> Unit,
    message: String,
    isSuccess: Boolean,
    viewModel: PinVerificationViewModel,
    phoneNumber: String,
    countryCode: String,
    phonePrefix: String,
    navController2: NavHostController,
    pinVerifyCoroutine: DrabeTraVerificationState
) {
            callback(
                message,
                SnackbarDuration.Short,
                "success"
            )
            if (isSuccess) {
                viewModel.viewModelScope.launch {
                    loadUserNameCoroutine(viewModel)
                }

                // The country code is read once, before launching, so the submission uses the
                // value held at this moment.
                val countryCodeNumber = viewModel.phoneCountryCode.value
                viewModel.viewModelScope.launch {
                    addPhoneNumberSubmitCoroutine(viewModel, countryCodeNumber, countryCode, phonePrefix, phoneNumber)
                }
            } else {
                setEnrollmentToken(
                    navController2,
                    pinVerifyCoroutine,
                    isSuccess
                )
                // Replaces the verification state with a default instance after setEnrollmentToken
                // has run.
                viewModel.drabeTraVerificationState.value = DrabeTraVerificationState()
            }
}
