package profile.ui

import F0.y1_2
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import app.profile.email.EditProfileState
import app.profile.email.EmailUpdateState
import app.service.contract.EmailService
import app.settings5.RequestOptions
import app.startup.cookie.ImsCookieProvider
import app.support.FieldKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import flow.i_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ProfileViewModel (
    handle: SavedStateHandle,
    val getProfileNumberUseCase: ImsCookieProvider,
    val repository: EmailService,
) : ViewModel() {


    /**
     * Phone input is backed by the saved state handle under "phoneNumber", so it survives process
     * recreation.
     */
    val phoneNumber = InputFlows.createInputFlow(
        savedStateKey = "phoneNumber",
        savedStateHandle = handle,
        coroutineScope= viewModelScope
    )
    /**
     * Default channel capacity means send suspends until a collector receives each event.
     */
    private val eventChannel = Channel<EmailUpdateState>()
    val events = i_2.o(eventChannel)

    /**
     * Starts from an empty UserDataPreference until the init load replaces it.
     */
    private val userDataPreferenceState = y1_2.g(UserDataPreference())
    val userDataPreferenceFlow = userDataPreferenceState
    val fieldKey = FieldKey.USER_NAME

    val editEmailState = y1_2.g(
        EditProfileState()
    )
    val editEmailStateView = editEmailState

    val profileUiState = y1_2.g(RequestOptions())
    val profileUiStateView = profileUiState

    val profileName  = y1_2.g("")

    /**
     * The stored preference is loaded once when the view model is created, not on every
     * collection.
     */
    init {
        // Loads the stored user data preference into state
        viewModelScope.launch {
            val userDataPreferences = repository.getUserDataPreference()
            userDataPreferenceState.value = userDataPreferences
        }
    }

    fun updatePhoneNumber(input: String) {
        // Passes the current value and new input; the null arguments skip the optional parts of
        // the update.
        InputWrapperUpdater.update(phoneNumber.value, input, null, phoneNumber, null)
    }

    fun submit() {
        // Sends Idle on the channel, so the event goes to a single collector of events.
        viewModelScope.launch { eventChannel.send( EmailUpdateState.Idle) }
    }



}
