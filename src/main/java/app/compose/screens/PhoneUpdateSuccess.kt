/*
 * Handles a successful phone update by logging an analytics event, setting the enrollment token
 * and resetting both verification states to not loading, then starting a save job.
 */
package app.compose.screens

import androidx.lifecycle.viewModelScope
import app.addphonenumber.PinVerificationViewModel
import app.addphonenumber.SavePhoneNumberJob
import app.profile.state.ProfileState
import app.support.Analytics
import kotlinx.coroutines.launch
import phoneupdate.PhoneUpdateUiState
import drabetra.DrabeTraVerificationState

private suspend fun phoneUpdateSuccess(
    navController: androidx.navigation.NavController,
    it: DrabeTraVerificationState,
    isPinRequested: Boolean,
    viewModel: PinVerificationViewModel,
    profileState: ProfileState
) {
    Analytics.logEvent("Phone Number Updated Successfully", null)
    setEnrollmentToken(navController, it, isPinRequested)
    // Both states are replaced with new instances built with only the loading flag given.
    viewModel.phoneVerificationState.value = DrabeTraVerificationState(loading = false)
    viewModel.verificationState.value = PhoneUpdateUiState(isLoading = false)
    // The job is launched but not awaited, so this function returns before the save finishes.
    viewModel.viewModelScope.launch(block = SavePhoneNumberJob(viewModel, profileState.profileResponse))
}
