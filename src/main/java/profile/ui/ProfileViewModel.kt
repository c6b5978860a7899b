/*
 * Backs the profile phone screen: it validates a number, sends it through the email service's edit
 * call and reports progress in editEmailState. getProfileInfo reads the profile back into
 * profileInfoState, and onProfileInfoLoaded merges it into the stored user data preference and its
 * in-memory copy. Several public properties are second names for the same state objects.
 */
package profile.ui

import androidx.compose.runtime.mutableStateOf
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import app.login.ui2.EditProfileInputPatternChecker
import app.profile.model.ReadUserProfileData
import app.profile.model.withProfile
import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import com.galberio.mobile.android.profile.userprofile.model.EditProfileResponse
import com.galberio.mobile.android.profile.userprofile.model.ProfilePhone
import com.galberio.mobile.android.util.Resource
import profilestate.ProfileInfoState
import app.profile.email.EditPhoneNumberState as EditProfileState
import app.profile.email.EmailUpdateState
import app.service.contract.EmailService
import app.settings5.RequestOptions
import app.startup.cookie.ImsCookieProvider
import app.support.FieldKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ProfileViewModel (
    handle: SavedStateHandle,
    val getProfileNumberUseCase: ImsCookieProvider,
    val repository: EmailService,
) : ViewModel() {


    /**
     * Input wrapper created against the saved-state handle under the key "phoneNumber"; its value
     * carries the text and the errorId set on rejection.
     */
    val phoneNumber = InputFlows.createInputFlow(
        savedStateKey = "phoneNumber",
        savedStateHandle = handle,
        coroutineScope= viewModelScope
    )
    /**
     * With the default rendezvous capacity, send suspends until a collector of events takes the
     * value, and receiveAsFlow hands each value to only one collector.
     */
    private val eventChannel = Channel<EmailUpdateState>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Holds a default UserDataPreference until the init load finishes, so an upsUserID read
     * earlier comes from that default.
     */
    private val userDataPreferenceState = mutableStateOf(UserDataPreference())
    val userDataPreferenceFlow = userDataPreferenceState
    val fieldKey = FieldKey.USER_NAME

    val editEmailState = mutableStateOf(
        EditProfileState()
    )
    val editEmailStateView = editEmailState

    val profileUiState = mutableStateOf(RequestOptions())
    val profileUiStateView = profileUiState

    val profileName  = mutableStateOf("")

    init {
        // Loads the stored user data preference into state
        viewModelScope.launch {
            val userDataPreferences = repository.getUserDataPreference()
            userDataPreferenceState.value = userDataPreferences
        }
    }

    fun updatePhoneNumber(input: String) {
        InputWrapperUpdater.update(phoneNumber.value, input, null, phoneNumber, null)
    }

    fun submit() {
        // Launched so the non-suspending caller does not wait while the send blocks for a
        // collector.
        viewModelScope.launch { eventChannel.send( EmailUpdateState.Idle) }
    }

    // The names the phone screen reads these by.
    val phoneNumberInput = phoneNumber
    /**
     * These names, like userDataPreferenceFlow and editEmailStateView, refer to the very same
     * MutableState objects, so a write through one is seen through all.
     */
    val userDataPreference = userDataPreferenceState
    val editPhoneNumberState = editEmailState

    /** The profile read back after the phone was saved. */
    val profileInfoState = mutableStateOf(ProfileInfoState())

    /**
     * Both handlers go through the single-argument updatePhoneNumber; clearing is an update with
     * an empty string.
     */
    fun onPhoneNumberEntered(input: String) = updatePhoneNumber(input)

    fun onPhoneNumberCleared() = updatePhoneNumber("")

    fun onPhoneNumberFocusChanged(focused: Boolean) {
    }

    fun onCountryCodeClick() {
    }

    /** The keyboard's done key: the screen drops the focus and hides the keyboard. */
    fun onPhoneNumberImeActionClick() = submit()

    /**
     * Saves [phone] as the profile's phone, in the country [selectedCountryCode] with
     * [selectedCallingCode]. A number the checks refuse (EditProfileInputPatternChecker: US numbers
     * take ten digits, others 7 to 13) is not sent: the field shows its message.
     */
    fun updatePhoneNumber(
        countryCode: String?,
        emailAddress: String?,
        fullName: String?,
        phone: String,
        selectedCountryCode: String,
        selectedCallingCode: String,
    ) {
        // The country counts as US only for the exact code "US"; a non-null result is the message
        // id to show.
        val errorId = EditProfileInputPatternChecker(phone, selectedCountryCode == "US")
        if (errorId != null) {
            // A rejected number only marks the input with errorId and returns, leaving
            // editEmailState untouched and starting no request.
            phoneNumber.value = phoneNumber.value.copy(errorId = errorId)
            return
        }
        // The user id comes from the preference loaded at init, and a calling code that does not
        // parse as an integer becomes null.
        val request = EditEmailRequest(
            userIDorEmail = userDataPreferenceState.value.upsUserID,
            userName = fullName,
            profilePhone = ProfilePhone(
                alpha2CountryCode = selectedCountryCode,
                countryCode = selectedCallingCode.toIntOrNull(),
                nationalNumber = phone,
            ),
        )
        // Each call launches its own collection without cancelling earlier ones, so overlapping
        // saves each write editEmailState as their results arrive.
        viewModelScope.launch {
            repository.editEmail(request).collect { resource ->
                editEmailState.value = when (resource) {
                    is Resource.Loading<*> -> EditProfileState(loading = true)
                    is Resource.Error<*> -> EditProfileState(error = true, errorMessage = resource.message, errorCode = resource.errorCode)
                    is Resource.Success<*> -> {
                        // A null response or null inner response gives an empty error list, so it
                        // yields a success state holding a null response.
                        val response = resource.data as EditProfileResponse?
                        val errors = response?.response?.errors.orEmpty()
                        // Only the first error's code is kept; the error message stays unset here.
                        if (errors.isEmpty()) EditProfileState(editProfileResponse = response)
                        else EditProfileState(error = true, errorCode = errors[0].code)
                    }
                    else -> EditProfileState()
                }
            }
        }
    }

    /** Reads the profile back from the web service (after a save). */
    fun getProfileInfo() {
        viewModelScope.launch {
            // Each emission replaces profileInfoState; Success stores the whole resource, whose
            // data onProfileInfoLoaded later reads.
            getProfileNumberUseCase().collect { resource ->
                profileInfoState.value = when (resource) {
                    is Resource.Loading -> ProfileInfoState(isLoading = true)
                    is Resource.Error -> ProfileInfoState(isError = true, errorCode = resource.errorCode)
                    is Resource.Success -> ProfileInfoState(profileInfo = resource)
                }
            }
        }
    }

    /** Keeps the profile read back with the signed-in user's data. */
    fun onProfileInfoLoaded(state: ProfileInfoState) {
        // A state without loaded data makes this a no-op.
        val profile: ReadUserProfileData = state.profileInfo?.data ?: return
        // The read-back state is reset before the save begins, so it no longer carries this
        // profile.
        profileInfoState.value = ProfileInfoState()
        viewModelScope.launch {
            // Merges into a fresh read of the stored preference, saves it, and only then updates
            // the in-memory copy, so observers see the new data after the write.
            val stored = repository.getUserDataPreference().withProfile(profile)
            repository.saveUserDataPreference(stored)
            userDataPreferenceState.value = stored
        }
    }
}
