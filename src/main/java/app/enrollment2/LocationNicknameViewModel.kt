package app.enrollment2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.createInputFlow
import app.login2.updateInputWrapper
import app.service.contract.EnrollmentsUpdateService
import app.membership3.NicknameSaveContinuation
import app.membership3.SubmitEnrollmentEditContinuation
import app.support.FieldKey
import app.sysator.PreferenceViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import enrollment2.EnrollmentState
import events.ViewEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asStateFlow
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
    var isActive: Boolean = true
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

    fun onEditLocationImeActionClick() {
        // Notifies the screen, then takes the current input as the nickname.
        viewModelScope.launch {
            // Runs in a new coroutine, so the nickname below is copied before the screen sees the
            // event.
            eventChannel.send(ViewEvent.Submit)
        }
        nicknameState.value = nicknameInput.value.value
    }

    fun onNicknameEntered(input: String) {
        // Writes the text into the saved input flow first, so it survives process recreation via
        // the handle.
        updateInputWrapper(nicknameInput.value, input, null, nicknameInput, null)
        nicknameState.value = input
    }

    val userDataState = mutableStateOf(UserDataPreference())

    init {
        val userNameKey = FieldKey.USER_NAME
    }

    val locationsState = mutableStateOf<List<GetEnrollmentsResponse>>(emptyList())
    val statusState = mutableStateOf(EnrollmentState())
    /**
     * Alias of statusState, the same object, so both names see every update.
     */
    val enrollmentStatus = statusState

    /** The nickname field as the screen reads it. */
    val nickname = nicknameInput.asStateFlow()

    /** The update's state as the screen reads it: statusState itself. */
    val enrollmentState = statusState

    /** On opening: hides the keyboard once, loads the stored locations and reports the page view. */
    fun onScreenOpened(context: Context, preferenceViewModel: PreferenceViewModel) =
        NicknameSaveContinuation(this, context, preferenceViewModel).execute()

    /**
     * Sends the loaded enrollment with the typed nickname; the screen shows the outcome, with its
     * message, from enrollmentState.
     */
    fun saveNickname(model: PreferencesDataModel?, message: String, showSnackBar: (String, SnackbarDuration, String) -> Unit) =
        SubmitEnrollmentEditContinuation(this, model).execute()
}
