package app.enrollment2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.createInputFlow
import app.login2.updateInputWrapper
import app.service.contract.EnrollmentsUpdateService
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import enrollment2.EnrollmentState
import events.ViewEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LocationNicknameViewModel(
    handle: SavedStateHandle,
    val repository: EnrollmentsUpdateService,
) : ViewModel() {
    private val prefsState = mutableStateOf(PreferencesDataModel())
    private val nicknameInput = createInputFlow(
        handle = handle,
        key = "locationnickname",
        scope = viewModelScope
    )
    private var isActive: Boolean = true
    /**
     * Seeded from a fresh PreferencesDataModel, so it starts from that model's default
     * description, not saved input.
     */
    val nicknameState: MutableState<String> =
        mutableStateOf(prefsState.value.getEnrollmentsInfoResponse.enrollmentDescription)

    /**
     * Rendezvous channel: each send suspends until the screen collects events, and each event
     * reaches one collector.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events = eventChannel.receiveAsFlow()
    var hasLoaded = false

    fun loadNickname() {
        // Notifies the screen, then takes the current input as the nickname.
        viewModelScope.launch {
            // Runs in a new coroutine, so the nickname below is copied before the screen sees the
            // event.
            eventChannel.send(ViewEvent.Submit)
        }
        nicknameState.value = nicknameInput.value.value
    }

    fun updateNickname(input: String) {
        // Writes the text into the saved input flow first, so it survives process recreation via
        // the handle.
        updateInputWrapper(nicknameInput.value, input, null, nicknameInput, null)
        nicknameState.value = input
    }

    private val userDataState = mutableStateOf(UserDataPreference())

    init {
        val userNameKey = FieldKey.USER_NAME
    }

    val locationsState = mutableStateOf<List<String>>(emptyList())
    val statusState = mutableStateOf(EnrollmentState())
    /**
     * Alias of statusState, the same object, so both names see every update.
     */
    val enrollmentStatus = statusState
}
