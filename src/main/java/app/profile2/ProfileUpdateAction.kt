/*
 * Finishes a profile update by handing the new profile from the request options back to the
 * previous screen, leaving the current screen, clearing the stored response in the view model's
 * state and then saving the profile. The result goes onto the previous entry before the pop,
 * because once popped that entry becomes the current one.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import app.settings5.RequestOptions
import app.updateprofile.UpdateUserProfileState as UpdateProfileState
import kotlinx.coroutines.launch
import user.profile.ProfileEditViewModel
import user.profile.SavePreferenceLambda

class ProfileUpdateAction(
    private val navController: androidx.navigation.NavController,
    private val options: RequestOptions,
    private val viewModel: ProfileEditViewModel,
) {

    suspend fun invoke() {
        val profileResponse = options.config
        // If there is no previous entry or handle, no result is delivered, but the pop still
        // happens.
        navController.previousBackStackEntry?.savedStateHandle?.set("updatedProfileDetails", profileResponse)
        navController.popBackStack()
        // Rebuilds the state field by field so that only userProfileResponse becomes null, while
        // loading, error and message fields carry over unchanged.
        viewModel.profileState.value = UpdateProfileState(
            loading = viewModel.profileState.value.loading,
            error = viewModel.profileState.value.error,
            errorMessage = viewModel.profileState.value.errorMessage,
            errorCode = viewModel.profileState.value.errorCode,
            responseCode = viewModel.profileState.value.responseCode,
            messageId = viewModel.profileState.value.messageId,
            userProfileResponse = null
        )
        // Launched in viewModelScope so saving continues after navigation; with no profile there is
        // nothing to save.
        profileResponse?.let { viewModel.viewModelScope.launch { SavePreferenceLambda(viewModel, it).invoke() } }
    }
}
