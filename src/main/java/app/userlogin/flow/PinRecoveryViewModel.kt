/*
 * Holds the screen state of PIN entry and PIN recovery: six one-digit PIN boxes, their shared
 * error, focus, and the results of the temp-email, validate-code and activation-code calls. The
 * loaders in this package write those results into the Mutable states, and the screen reads them
 * through the paired properties, which are the same objects. Typing in a box keeps the last digit,
 * clears any shown error and sends a focus event for the next box over eventChannel. The focused
 * field is saved in SavedStateHandle, so init can restore it and send a delayed event only when a
 * field is focused.
 */
package app.userlogin.flow

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.InputFlows
import login2.LoginSessionService
import login2.PinVerifier
import app.peldalix.QuateTorGateway
import app.support.FieldKey
import app.userprefs2.UserPrefsRepository
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.VerifyPinState
import com.galberio.mobile.android.login.userlogin.model.InputErrors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import quatetor.ActivationCodeState
import quatetor.SendTempEmailState
import quatetor.ValidateCodeState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent as UserLoginUIEvents
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.flow.MutableStateFlow

class PinRecoveryViewModel(
    val loginUseCase: LoginSessionService,
    val verifyUserPinUseCase: PinVerifier,
    val appDataPrefUtil: UserPrefsRepository,
    val melnoVoUseCase: QuateTorGateway,
    val handle: SavedStateHandle,
) : ViewModel() {
    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen collects; that
     * is why every send below runs in its own launch, and receiveAsFlow hands each event to just
     * one collector.
     */
    val eventChannel = Channel<UserLoginUIEvents>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Each xxxMutable state and its plain twin name the same object, so both see every write.
     */
    val verifyPinStateMutable = mutableStateOf(VerifyPinState())
    val verifyPinState = verifyPinStateMutable

    val pinErrorVisibleMutable = mutableStateOf(false)
    val pinErrorVisible = pinErrorVisibleMutable
    var pinEntryLocked: Boolean = false

    /**
     * Each box has its own key in handle, pin1 to pin6, so its input is held apart from the
     * others.
     */
    val pin1Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin1", scope = viewModelScope)
    val pin2Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin2", scope = viewModelScope)
    val pin3Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin3", scope = viewModelScope)
    val pin4Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin4", scope = viewModelScope)
    val pin5Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin5", scope = viewModelScope)
    val pin6Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin6", scope = viewModelScope)

    /**
     * Restored from the same "focusedTextField" key that onTextFieldFocusChanged writes,
     * defaulting to PIN1 the first time.
     */
    var focusedField: FieldKey = handle.get<FieldKey>("focusedTextField") ?: FieldKey.PIN1

    val tempEmailStateMutable = mutableStateOf(SendTempEmailState())
    val tempEmailState = tempEmailStateMutable

    val validateCodeStateMutable = mutableStateOf(ValidateCodeState())
    val validateCodeState = validateCodeStateMutable

    val activationCodeStateMutable = mutableStateOf(ActivationCodeState())
    val activationCodeState = activationCodeStateMutable

    val userDataPreferenceMutable = mutableStateOf(UserDataPreference())
    val userDataPreference = userDataPreferenceMutable

    val isBusyMutable = mutableStateOf(false)
    val isBusy = isBusyMutable

    var emailResponse = GetEmailResponse()

    /**
     * Property initializers and this block run in source order, so the six inputs already exist
     * when setPinErrorVisible writes to them.
     */
    init {
        // A saved NONE means no box had focus, so no delayed focus event is sent.
        if (focusedField != FieldKey.NONE) {
            viewModelScope.launch(block = DelayedEventSender(this))
        }

        // Starts with the error hidden, which also clears errorId on all six boxes.
        setPinErrorVisible(false)

        viewModelScope.launch(
            block = LoadUserPreferenceCoroutine(this),
        )
    }

    /**
     * Applies the same error id to all 6 PIN fields.
     */
    fun applyPinErrors(errors: InputErrors) {
        // copy changes only errorId and keeps each box's digit.
        pin1Input.value = (pin1Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin2Input.value = (pin2Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin3Input.value = (pin3Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin4Input.value = (pin4Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin5Input.value = (pin5Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin6Input.value = (pin6Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
    }

    /** Clears the PIN errors if they are currently shown. */
    fun hidePinErrorsIfShown() {
        // Skips the six writes when the error is already hidden.
        if (pinErrorVisibleMutable.value as Boolean) setPinErrorVisible(false)
    }

    /**
     * Keeps the flag and the per-box error ids in step: true puts lp_verify_pin_error_msg_text on
     * every box, false sets them all to null.
     */
    fun setPinErrorVisible(visible: Boolean) {
        pinErrorVisibleMutable.value = visible
        if (visible) {
            applyPinErrors(InputErrors(pinErrorId = R.string.lp_verify_pin_error_msg_text))
        } else {
            applyPinErrors(InputErrors(pinErrorId = null))
        }
    }

    fun onTextFieldFocusChanged(
        focusedTextField: FieldKey,
        hasFocus: Boolean,
    ) {
        // A focus loss stores NONE, so the last focus callback decides the saved value.
        val newFocus = if (hasFocus) focusedTextField else FieldKey.NONE
        focusedField = newFocus
        // Saved to handle so that init can pick up the same field when the view model is
        // recreated.
        handle["focusedTextField"] = newFocus
    }

    /** The one-off focus events, as the PIN screen names them. */
    val events get() = eventFlow

    /** Whether the invalid-PIN message shows, as the PIN screen names it. */
    val pinFieldState get() = pinErrorVisible

    /** The account found for a recovered e-mail address, handed over from the recovery screen. */
    var getEmailResponse: GetEmailResponse
        get() = emailResponse
        set(value) { emailResponse = value }

    /** Set while any PIN box holds a digit (updatePinInputState). */
    var hasBackAction: Boolean = false

    /**
     * The same six flows under shorter names, typed as InputWrapper.
     */
    val pin1: MutableStateFlow<InputWrapper> get() = pin1Input
    val pin2: MutableStateFlow<InputWrapper> get() = pin2Input
    val pin3: MutableStateFlow<InputWrapper> get() = pin3Input
    val pin4: MutableStateFlow<InputWrapper> get() = pin4Input
    val pin5: MutableStateFlow<InputWrapper> get() = pin5Input
    val pin6: MutableStateFlow<InputWrapper> get() = pin6Input

    /**
     * Indexed 0 to 5 for boxes 1 to 6, so pinKeys[index] with a 1-based index is the key of the
     * next box.
     */
    private val pinKeys = listOf(FieldKey.PIN1, FieldKey.PIN2, FieldKey.PIN3, FieldKey.PIN4, FieldKey.PIN5, FieldKey.PIN6)
    /**
     * A getter, so it builds a fresh list on each access.
     */
    private val pinInputs get() = listOf(pin1Input, pin2Input, pin3Input, pin4Input, pin5Input, pin6Input)

    /** The screen came up: the invalid-PIN message of an earlier visit is hidden. */
    fun onScreenShown() {
        hidePinErrorsIfShown()
    }

    /** Box [index] (1 to 6) holds one digit: a new digit replaces the old one and clears the PIN error. */
    private fun onPinChanged(index: Int, input: String) {
        // Keeps only the newest digit: "47" becomes "7", "a" becomes "", and "" empties the box.
        val digit = input.filter { it.isDigit() }.takeLast(1)
        val field = pinInputs[index - 1]
        // The digit is written before the error is hidden, so the box's error id is cleared right
        // after.
        field.value = field.value.copy(value = digit)
        hidePinErrorsIfShown()
        // A filled box hands the focus on to the next one.
        if (digit.isNotEmpty() && index < 6) {
            viewModelScope.launch { eventChannel.send(UserLoginUIEvents.TextFieldFocused(pinKeys[index])) }
        }
    }

    /**
     * Takes a 1-based index, so box 1 maps to pinKeys[0].
     */
    private fun onPinFocusChanged(index: Int, focusState: FocusState) =
        onTextFieldFocusChanged(pinKeys[index - 1], focusState.isFocused)

    /** Next moves to the following box; Done on the last one closes the keyboard. */
    private fun onPinImeActionClick(index: Int) {
        viewModelScope.launch {
            // Boxes 1 to 5 move the focus to the next box; box 6 sends VisibilityChanged(false).
            eventChannel.send(if (index < 6) UserLoginUIEvents.TextFieldFocused(pinKeys[index]) else UserLoginUIEvents.VisibilityChanged(false))
        }
    }

    /**
     * One fixed-index entry point per box, so the screen never passes an index itself.
     */
    fun onPin1Changed(input: String) = onPinChanged(1, input)
    fun onPin2Changed(input: String) = onPinChanged(2, input)
    fun onPin3Changed(input: String) = onPinChanged(3, input)
    fun onPin4Changed(input: String) = onPinChanged(4, input)
    fun onPin5Changed(input: String) = onPinChanged(5, input)
    fun onPin6Changed(input: String) = onPinChanged(6, input)
    fun onPin1FocusChanged(focusState: FocusState) = onPinFocusChanged(1, focusState)
    fun onPin2FocusChanged(focusState: FocusState) = onPinFocusChanged(2, focusState)
    fun onPin3FocusChanged(focusState: FocusState) = onPinFocusChanged(3, focusState)
    fun onPin4FocusChanged(focusState: FocusState) = onPinFocusChanged(4, focusState)
    fun onPin5FocusChanged(focusState: FocusState) = onPinFocusChanged(5, focusState)
    fun onPin6FocusChanged(focusState: FocusState) = onPinFocusChanged(6, focusState)
    fun onPin1ImeActionClick() = onPinImeActionClick(1)
    fun onPin2ImeActionClick() = onPinImeActionClick(2)
    fun onPin3ImeActionClick() = onPinImeActionClick(3)
    fun onPin4ImeActionClick() = onPinImeActionClick(4)
    fun onPin5ImeActionClick() = onPinImeActionClick(5)
    fun onPin6ImeActionClick() = onPinImeActionClick(6)
}
