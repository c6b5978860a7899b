/*
 * Holds the delete-profile screen's Compose state: the stored user preference loaded at creation,
 * the confirm step's flags, and the deletion's progress in deleteState. onDeleteClicked raises the
 * submitting and enabled flags, and onDeleteDismissed lowers only the submitting one.
 * deleteProfile lowers both before it collects the repository's snapshot flow.
 */
package app.coroutines2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.contract.StateSnapshotService as DeleteMyProfileRepository
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch
import profile.api.DeleteProfileState
import com.galberio.mobile.android.profile.userprofile.model.DeleteMyProfileResponse
import com.galberio.mobile.android.util.Resource

/**
 * Gerencia o estado de exclusão de perfil.
 */
class DeleteProfileViewModel(val repository: DeleteMyProfileRepository) : ViewModel() {

    /**
     * This is the response code that counts as a completed deletion, and DeleteProfileCollector
     * compares against it too.
     */
    val successCode = "0"

    private val _isConfirmed = mutableStateOf(false)
    val isConfirmedState: State<Boolean> = _isConfirmed

    private val _isSubmitting = mutableStateOf(false)
    val isSubmittingState: State<Boolean> = _isSubmitting

    /**
     * Holds a default UserDataPreference until the load in init finishes, and deleteProfile never
     * updates it.
     */
    val userPreference = mutableStateOf(UserDataPreference())

    val userPreferenceState: State<UserDataPreference> = userPreference

    private val _isEnabled = mutableStateOf(false)
    val isEnabledState: State<Boolean> = _isEnabled

    val deleteState = mutableStateOf(DeleteProfileState())
    val deleteStateState: State<DeleteProfileState> = deleteState

    /**
     * ProfileUserNameLambda fills this from the stored preference.
     */
    val userName = mutableStateOf("")

    init {
        viewModelScope.launch {
            userPreference.value = repository.getUserDataPreference()
        }
    }

    /** The delete button: asks for the confirmation. */
    fun onDeleteClicked() {
        _isSubmitting.value = true
        _isEnabled.value = true
    }

    fun onDeleteDismissed() {
        // _isEnabled keeps the true that onDeleteClicked set.
        _isSubmitting.value = false
    }

    /**
     * Deletes the signed-in user's profile. Once the web service has deleted it, the user is signed
     * out: the stored user data goes back to a signed-out user's.
     */
    fun deleteProfile() {
        _isSubmitting.value = false
        _isEnabled.value = false
        // Each call launches its own collection, so two calls write deleteState from two flows at
        // once.
        viewModelScope.launch {
            // Every emission replaces deleteState, and an Error with a null errorCode gets "-1"
            // and keeps its message.
            repository.snapshot().collect { resource ->
                deleteState.value = when (resource) {
                    is Resource.Loading<*> -> DeleteProfileState(loading = true)
                    is Resource.Error<*> -> DeleteProfileState(errorCode = resource.errorCode ?: "-1", errorMessage = resource.message)
                    is Resource.Success<*> -> {
                        val response = resource.data as DeleteMyProfileResponse?
                        if (response?.responseCode == successCode) {
                            // Only code "0" resets the stored preference. Any other code, or a
                            // null response, only publishes the response.
                            repository.saveUserDataPreference(UserDataPreference())
                        }
                        DeleteProfileState(deleteMyProfileResponse = response)
                    }
                    else -> DeleteProfileState()
                }
            }
        }
    }
}
