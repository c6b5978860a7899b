package user.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import app.service.contract.UserSessionStore
import app.settings5.RequestOptions
import app.startup.cookie.ImsCookieProvider
import app.support.FieldKey
import app.updateprofile.UpdateUserProfileState as UpdateProfileState
import app.userprofile2.UserProfileGateway
import app.profile.model.withProfile
import app.talvetra.containsSpecialChar
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileRequest
import com.galberio.mobile.android.util.Resource
import uistate.ActionState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import profile.api.EditEmailState
import androidx.compose.runtime.mutableStateOf
/**
 * Holds the editable full-name field and save flag; saving is enabled as soon as any name is
 * submitted.
 */
class ProfileEditViewModel(

    val repository: UserSessionStore,
    private val updateUserProfileUseCase: UserProfileGateway,
    private val readUserProfileUseCase: ImsCookieProvider,
    handle: SavedStateHandle

) : ViewModel() {

    private val initialProfile =
        mutableStateOf(EditEmailState())


    val fullName = InputFlows.create(null, 3, handle, "editFullName", viewModelScope)

    /**
     * Unbounded-by-default rendezvous channel; each event is delivered to one collector only,
     * since it is exposed through receiveAsFlow.
     */
    val events = Channel<Any>()

    val eventsFlow = events.receiveAsFlow()

    private val _profileState = mutableStateOf(UpdateProfileState())

    /**
     * Exposes the same mutable state object, so callers can write to it as well as read it.
     */
    val profileState = _profileState

    private val _addressState = mutableStateOf(RequestOptions())

    val addressState = _addressState

    /**
     * Starts false and is only set true by submitFullName; nothing here resets it.
     */
    val saveEnabled = mutableStateOf(false)

    val saveEnabledFlow = saveEnabled


    val caseSensitive = FieldKey.USER_NAME

    val userDataPreference =
        mutableStateOf(UserDataPreference())

    val userDataPreferenceFlow = userDataPreference




    init {

        // This launch has an empty body and does no work when the view model is created.
        viewModelScope.launch {
        }


    }


    /**
     * Any input, including an empty string, enables saving.
     */
    fun submitFullName(input: String) {
        InputWrapperUpdater.update(fullName.value, input, null, fullName, null)
        saveEnabled.value = true
    }

    // The names the screen reads these by.
    val updateState = _profileState
    val fullNameWrapper = fullName
    val focusEvents = eventsFlow
    val userPreference = userDataPreference

    /** True while the name field has the focus; the rules under it show then. */
    val showTalveTra = mutableStateOf(false)

    val navigationState = mutableStateOf(ProfileNavigationState())

    fun onFullNameEntered(input: String) = submitFullName(input)

    fun onFullNameFocusChanged(focused: Boolean) {
        showTalveTra.value = focused
    }

    fun onClearInput(wrapper: InputWrapper) {
        InputWrapperUpdater.update(wrapper, "", null, fullName, null)
    }

    /** The keyboard's done key: the screen drops the focus and hides the keyboard. */
    fun onFullNameImeClick() {
        viewModelScope.launch { events.send(ActionState.Ready) }
    }

    fun resetUpdateState() {
        _profileState.value = UpdateProfileState()
    }

    /**
     * Saves the typed name as the profile's name. A blank name, or one with other characters than
     * letters, digits and spaces or longer than 35, is not sent: the field shows its message. The
     * route's [firstName] and [lastName] only have to be there.
     */
    suspend fun updateFullName(firstName: String?, lastName: String?) {
        if (firstName == null || lastName == null) return
        val name = fullName.value.value.trim()
        val errorId = when {
            name.isBlank() -> 2131825985
            name.containsSpecialChar() || name.length > 35 -> 2131826000
            else -> null
        }
        if (errorId != null) {
            fullName.value = fullName.value.copy(errorId = errorId)
            return
        }
        updateUserProfileUseCase.updateUserProfile(UpdateUserProfileRequest(userName = name)).collect { resource ->
            when (resource) {
                is Resource.Loading -> _profileState.value = UpdateProfileState(loading = true)
                is Resource.Success -> {
                    val response = resource.data
                    _profileState.value = UpdateProfileState(responseCode = response?.responseCode, userProfileResponse = response)
                    if (response?.responseCode == "0") updateProfileData()
                }
                is Resource.Error -> _profileState.value = UpdateProfileState(error = true, errorMessage = resource.message, errorCode = resource.errorCode)
            }
        }
    }

    /** The profile read from the web service, as ResourceStateLambda maps it onto addressState. */
    fun addressFlow() = readUserProfileUseCase()

    /** Reads the profile back from the web service and keeps it with the signed-in user's data. */
    fun updateProfileData() {
        viewModelScope.launch {
            readUserProfileUseCase().collect { resource ->
                val profile = resource.data
                if (resource is Resource.Success && profile != null) {
                    _addressState.value = RequestOptions(config = profile)
                    val stored = repository.getUserDataPreference().withProfile(profile)
                    repository.saveUserDataPreference(stored)
                    userDataPreference.value = stored
                }
            }
        }
    }
}

/** Where the edit screen goes next: nowhere until a route is set. */
class ProfileNavigationState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val navigation: androidx.navigation.NavDestination? = null,
)
