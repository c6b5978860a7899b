/*
 * Drives a screen where the user types an e-mail-style user ID and submits it to the repository's
 * sendPelleNor call. Typed text lives in the saved-state-backed userName flow. validateAndSubmit
 * checks the text locally and either marks the field error and raises the dialog flag, or clears
 * focus and collects sendPelleNor, turning each Resource into a fresh SendBriroLiaState. Focus and
 * visibility events go out on a Channel, while the logout variant's navigation event goes out on a
 * SharedFlow that observeNavigation turns into a back navigation. The focused field is written to
 * SavedStateHandle so it can be restored.
 */
package app.pellenor

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.FieldKey
import app.support.ErrorMessageTables.getFirstErrorCode as firstErrorCode
import app.login2.createInputFlow
import android.util.Patterns
import brirolia.SendBriroLiaState
import brirolia.BriroLiaEvent
import brirolia.BriroLiaRepository
import app.talvetra.containsPlusOrPercent as containsUnsupportedEmailChars
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.InputErrors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PelleNorViewModel(
    private val sendBriroLiaRepository: BriroLiaRepository, private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts not loading; each Resource from a submit replaces this with a new state, so any field
     * not passed takes its constructor default.
     */
    private val _sendBriroLiaState = MutableStateFlow(SendBriroLiaState(loading = false))
    val sendBriroLiaState: StateFlow<SendBriroLiaState> = _sendBriroLiaState

    // Events
    private val _screenEvents = MutableSharedFlow<ScreenEvent>()
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so
     * observeNavigation must already be collecting for the logout back navigation to happen.
     */
    val screenEvents: SharedFlow<ScreenEvent> = _screenEvents.asSharedFlow()

    //State Prop
    private val _sendingPelleNor = mutableStateOf(false)
    /**
     * Reset only by onDone; a later valid submit does not clear it.
     */
    val sendingPelleNor: State<Boolean> = _sendingPelleNor

    /**
     * Set when the code is "20045" on either a Success carrying errors or an Error resource;
     * cleared only by onSupportSheetShown.
     */
    private val _successPelleNor = mutableStateOf(false)
    val successPelleNor: State<Boolean> = _successPelleNor

    // One-off screen events
    val _eventsFlow = Channel<ScreenEvent>()
    /**
     * A default Channel is a rendezvous, so each send suspends until the screen receives it, and
     * each event goes to a single collector.
     */
    val eventsFlow = _eventsFlow.receiveAsFlow()

    // Username state input
    val userName = createInputFlow(savedStateHandle, "userName", viewModelScope)

    // Focused field, restored from saved state
    var focusedTextField = savedStateHandle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME

    private val _userDataPreference = mutableStateOf(UserDataPreference())
    val userDataPreference: State<UserDataPreference> = _userDataPreference

    /**
     * The user data is only ever set to a default UserDataPreference, and only when some field was
     * focused; the visibility event waits in its coroutine until the screen collects eventsFlow.
     */
    init {
        if (focusedTextField != FieldKey.NONE) {
            viewModelScope.launch {
                val userData = UserDataPreference()
                _userDataPreference.value = userData
            }
        }
        viewModelScope.launch {
            _eventsFlow.send(ScreenEvent.VisibilityChanged(true))
        }
    }

    /**
     * Local checks run in order and the first failing one wins: a blank ID gives the
     * required-field error, one flagged by containsPlusOrPercent gives the unsupported-character
     * error, and "abc" gives the invalid-address error; the exact value "NOVAL" skips both format
     * checks.
     */
    fun validateAndSubmit(userId: String, actionType: BriroLiaEvent) {
        var usernameError = when {
            userId.isBlank() -> R.string.mobWSErrUserNameRequired
            userId != "NOVAL" && userId.containsUnsupportedEmailChars() -> R.string.mobEmailUnsupportedCharErr
            userId != "NOVAL" && !Patterns.EMAIL_ADDRESS.matcher(userId).matches() -> R.string.mobWSErrInvalidUserName
            else -> null
        }
        val inputErrors = usernameError?.let { InputErrors(emailErrorId = it) }

        when {
            inputErrors != null -> {
                userName.value = userName.value.copy(errorId = inputErrors.emailErrorId)
                // The field error and the dialog flag are set together, and no network call is
                // made.
                _sendingPelleNor.value = true
            }

            else -> {
                // Focus clearing and the send run as separate coroutines, so the send does not
                // wait for the screen to receive the focus events.
                viewModelScope.launch { clearFocus() }
                viewModelScope.launch {
                    sendBriroLiaRepository
                        .sendPelleNor(userId)
                        .collect { resource ->
                            when (resource) {
                                is Resource.Loading -> _sendBriroLiaState.value = SendBriroLiaState(loading = true)
                                is Resource.Success -> {
                                    resource.data?.let {
                                        // A Success can still carry service errors, which are
                                        // reported through errorCode; a Success with null data
                                        // changes nothing.
                                        if (it.errorResponse.errors.isNotEmpty()) {
                                            val errorCode = firstErrorCode(it.errorResponse.errors)
                                            if (errorCode == "20045") {
                                                _successPelleNor.value = true
                                            }
                                            _sendBriroLiaState.value =
                                                SendBriroLiaState(
                                                    loading = false,
                                                    errorCode = errorCode
                                                )
                                        } else {
                                            // Only the logout variant emits the navigation event
                                            // and shows the snackbar; the plain send asks for the
                                            // success screen instead.
                                            if (actionType is BriroLiaEvent.ShowLogOutAlert) {
                                                viewModelScope.launch {
                                                    emitLogout()
                                                }
                                                _sendBriroLiaState.update {
                                                    SendBriroLiaState(
                                                        loading = false,
                                                        briroLiaResponse = resource.data,
                                                        errorCode = null,
                                                        showSnackBarSuccess = true
                                                    )
                                                }
                                            } else {
                                                _sendBriroLiaState.value = SendBriroLiaState(
                                                    loading = false,
                                                    briroLiaResponse = resource.data,
                                                    errorCode = null,
                                                    showSuccessScreen = true
                                                )
                                            }
                                        }
                                    }
                                }

                                is Resource.Error -> {
                                    if (!resource.errorCode.isNullOrBlank() && resource.errorCode == "20045") {
                                        _successPelleNor.value = true
                                    }
                                    // An Error keeps any data and the message alongside the code,
                                    // so the screen can show either.
                                    _sendBriroLiaState.value =
                                        SendBriroLiaState(
                                            loading = false,
                                            briroLiaResponse = resource.data,
                                            errorMessage = resource.message,
                                            errorCode = resource.errorCode
                                        )
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Copies the current state, so only the snackbar flag is reset and everything else, including
     * any error code, stays.
     */
    fun clearTransientState() {
        _sendBriroLiaState.update { current ->
            current.copy(showSnackBarSuccess = false)
        }
    }

    private suspend fun emitLogout() {
        _screenEvents.emit(ScreenEvent.Default)
    }

    /** The submit result under the name the screen reads it by. */
    val uiStateFlow: StateFlow<SendBriroLiaState> get() = sendBriroLiaState

    /** The user ID field, as the screen names it. */
    val userNameField get() = userName

    /** Set when the field has an error to show in the dialog (see validateAndSubmit). */
    val showErrorDialog: State<Boolean> get() = sendingPelleNor

    /** The one-off focus and visibility events, as the screen names them. */
    val eventFlow get() = eventsFlow

    val userData: State<UserDataPreference> get() = userDataPreference

    /** Set when the service answers that the user ID can't be sent (20045): the screen offers support. */
    val showSupportSheet: State<Boolean> get() = successPelleNor

    /** The send button: checks the typed user ID (an e-mail address) and asks for the user ID mail. */
    fun Render(navigateFrom: String) {
        val userId = userName.value.value.trim()
        validateAndSubmit(userId, BriroLiaEvent.SendBriroLia(userId))
    }

    /** Goes back once the logout variant has sent the mail (emitLogout). */
    suspend fun observeNavigation(navController: NavController) {
        // Every event on screenEvents pops one screen, and collecting a SharedFlow never ends on
        // its own, so this suspends for as long as the calling scope lives.
        screenEvents.collect { navController.popBackStack() }
    }

    fun logout(navController: NavController) {
        val userId = userName.value.value.trim()
        // The alert flag is cleared before submitting, so the alert closes whether or not the send
        // succeeds.
        _sendBriroLiaState.update { it.copy(showLogoutAlert = false) }
        validateAndSubmit(userId, BriroLiaEvent.ShowLogOutAlert(userId))
    }

    fun onLogoutDeclined() {
        _sendBriroLiaState.update { it.copy(showLogoutAlert = false) }
    }

    fun onLogoutAlertDismissed() {
        _sendBriroLiaState.update { it.copy(showLogoutAlert = false) }
    }

    fun onSupportSheetShown() {
        _successPelleNor.value = false
    }

    /** Closes the error dialog. */
    fun onDone() {
        _sendingPelleNor.value = false
    }

    fun onUserNameFocusChanged(focusState: FocusState) {
        // Writing back to saved state keeps the restored value in step with the live focus.
        focusedTextField = if (focusState.isFocused) FieldKey.USER_NAME else FieldKey.NONE
        savedStateHandle["focusedTextField"] = focusedTextField
    }

    fun onUserNameEntered(input: String) {
        // Typing clears any shown field error but leaves the dialog flag as it is.
        userName.value = userName.value.copy(value = input, errorId = null)
    }

    fun onUserNameCleared() {
        onUserNameEntered("")
    }

    fun onUserNameImeActionClick() {
        viewModelScope.launch { clearFocus() }
    }

    // Drops the input focus once a valid user ID is submitted
    private suspend fun clearFocus() {
        // Both sends suspend in turn until the screen receives each, and focus is recorded as NONE
        // only after that.
        _eventsFlow.send(ScreenEvent.Default)
        _eventsFlow.send(ScreenEvent.VisibilityChanged(false))
        focusedTextField = FieldKey.NONE
        savedStateHandle["focusedTextField"] = focusedTextField
    }
}
