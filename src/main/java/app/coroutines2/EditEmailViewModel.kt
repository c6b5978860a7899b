/*
 * Backs the edit-email screen. The typed address lives in a saved input wrapper made from the
 * SavedStateHandle and is mirrored in input, and onInputChanged validates it on every change.
 * updateEmail re-checks the trimmed text before sending it and writes the request's progress into
 * validationState. One-off UI events go out through a channel read as eventsFlow. A successful
 * update also stores the new e-mail in the saved user preference.
 */
package app.coroutines2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import app.talvetra.containsPlusOrPercent
import app.service.contract.EmailUpdateService as EmailUpdateRepository
import app.support.FieldKey
import androidx.compose.ui.focus.FocusState
import app.profile.model.ReadUserProfileData
import app.profile.model.withProfile
import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import com.galberio.mobile.android.profile.userprofile.model.EditProfileResponse
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.util.Patterns
import profile.api.EditEmailState
import uistate.UiState

class EditEmailViewModel(
    val repository: EmailUpdateRepository,
    handle: SavedStateHandle
) : ViewModel() {
    /**
     * Holds the typed text together with its errorId, created from the handle under the key
     * "editEmail".
     */
    private val savedInput = InputFlows.createInputFlow(handle, "editEmail", viewModelScope)

    private val _input = mutableStateOf("")
    val input: State<String> = _input

    val validationState = mutableStateOf(EditEmailState())
    val validationStateView: State<EditEmailState> = validationState

    /**
     * Channel() is a rendezvous channel, so each send suspends until the screen receives it. That
     * is why sends are launched in viewModelScope.
     */
    private val _events = Channel<UiState>()
    val eventsFlow = _events.receiveAsFlow()

    val userPreference = mutableStateOf(UserDataPreference())
    val userPreferenceView: State<UserDataPreference> = userPreference

    /**
     * True when onInputChanged found an error and false when the text passed; updateEmail reads it
     * that way.
     */
    val _isValid = mutableStateOf(false)
    val isValidView: State<Boolean> = _isValid

    fun resetInput() {
        viewModelScope.launch { _events.send(UiState.Idle) }
        _input.value = savedInput.value.value
    }

    fun onInputChanged(input: String) {
        InputWrapperUpdater.update(savedInput.value, input, null, savedInput, null)
        _input.value = input
        // string resource ids of the validation messages
        val errorRes: Int? = when {
            input.isBlank() -> 2131822728
            input != "NOVAL" && (containsPlusOrPercent(input) || !Patterns.EMAIL_ADDRESS.matcher(input).matches()) -> 2131825984
            else -> null
        }
        _isValid.value = errorRes != null
        savedInput.value = savedInput.value.copy(errorId = errorRes)
    }

    init {
        val userNameKey = FieldKey.USER_NAME

        viewModelScope.launch {
            val preference = repository.getUserDataPreference()
            userPreference.value = preference
        }
    }

    // The names the e-mail screen reads these by.
    val actions = eventsFlow
    val emailInput = savedInput
    val uiState: State<EditEmailState> = validationState
    val userDataPreference: State<UserDataPreference> = userPreference

    private val _showEmailMessage = mutableStateOf(false)

    /** True while the message under the field (the typed address's error) shows. */
    val showEmailMessage: State<Boolean> = _showEmailMessage

    fun onEmailAddressEntered(input: String) {
        onInputChanged(input)
        // Typing hides the message. It shows again when the field loses focus with an error, or
        // when updateEmail rejects the text.
        _showEmailMessage.value = false
    }

    fun onEmailFocusChanged(state: FocusState) {
        if (!state.isFocused) _showEmailMessage.value = savedInput.value.errorId != null
    }

    /** The keyboard's done key: the screen drops the focus and hides the keyboard. */
    fun onEditEmailImeClick() {
        viewModelScope.launch { _events.send(UiState.Idle) }
    }

    /**
     * Saves the typed address as the profile's e-mail. A blank or malformed one (the checks of
     * onInputChanged) is not sent: its message shows under the field. [source], [newEmail] and
     * [itemName] name where the edit was opened from; the profile's edit passes none.
     */
    suspend fun updateEmail(source: String?, newEmail: String?, itemName: String?) {
        // Reads the saved wrapper and trims it, and onInputChanged then stores the trimmed text
        // and refreshes _isValid.
        val email = savedInput.value.value.trim()
        onInputChanged(email)
        // Blank text gets the blank id, and text that passed gets null and is sent. Anything else
        // gets the format id: "abc" leaves _isValid true, so it returns here without a request.
        val errorId = when {
            email.isBlank() -> 2131822728
            !_isValid.value -> null
            else -> 2131825984
        }
        if (errorId != null) {
            savedInput.value = savedInput.value.copy(errorId = errorId)
            _showEmailMessage.value = true
            return
        }
        // Reads upsUserID from userPreference, which holds a default until init's load has
        // finished.
        val request = EditEmailRequest(userIDorEmail = userPreference.value.upsUserID, email = email)
        repository.updateEmail(request).collect { resource ->
            validationState.value = when (resource) {
                is Resource.Loading<*> -> EditEmailState(loading = true)
                is Resource.Error<*> -> EditEmailState(error = true, errorMessage = resource.message, errorCode = resource.errorCode)
                is Resource.Success<*> -> {
                    val response = resource.data as EditProfileResponse?
                    val errors = response?.response?.errors.orEmpty()
                    if (errors.isEmpty()) {
                        // Only code "0" writes the e-mail into a freshly read stored preference,
                        // saves it and publishes it. Other codes only publish the response.
                        if (response?.responseCode == "0") {
                            val stored = repository.getUserDataPreference()
                                .withProfile(ReadUserProfileData(null, null, email, null, null, null))
                            repository.saveUserDataPreference(stored)
                            userPreference.value = stored
                        }
                        EditEmailState(editProfileResponse = response)
                    } else {
                        // Only the first listed error's code is kept.
                        EditEmailState(error = true, errorCode = errors[0].code)
                    }
                }
                else -> EditEmailState()
            }
        }
    }
}
