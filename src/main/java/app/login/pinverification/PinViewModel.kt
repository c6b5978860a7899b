/*
 * Drives a six-box PIN screen: each box holds at most one digit in a flow kept in
 * SavedStateHandle, and verifyPin joins the boxes into one code and sends it with the enrollment
 * number and the entity being checked. The enrollment number comes from the user preference that
 * init loads, and the "Phone" or other text in flagEmailPhoneNumber picks the matching type and
 * the resend request. Each repository call returns a flow of Resource, and every emission replaces
 * the whole verify or resend state the screen observes. Box focus is written under
 * "focusedTextField" so it survives the state being restored.
 */
package app.login.pinverification

import androidx.compose.runtime.mutableStateOf
import app.resource.flow.PinFieldState
import app.resource.flow.PinUiState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.InputFlows
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.service.contract.MembershipFormService
import app.enrollment.request.EmailAddressRequest
import app.enrollment.request.EnrollmentInformationRequest
import app.enrollment.request.MatchingEntityRequest
import app.enrollment.request.PinVerificationRequest
import app.enrollment.request.ReSendCodeRequest
import app.enrollment.request.ResendCodeEmailRequest
import app.enrollment.request.ResendCodeMatchingEntityRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import pinstate.ResendPinState
import pinstate.VerifyPinState

class PinViewModel(
    private val repository: MembershipFormService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Rendezvous channel: trySend delivers an event only while the screen is collecting, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val pinEvents = Channel<Any>()
    val pinEventFlow = pinEvents.receiveAsFlow()

    private val mutablePinState = mutableStateOf(PinFieldState())
    private val pinState = mutablePinState

    private val mutableUiState = mutableStateOf(PinUiState())
    val uiState = mutableUiState

    /**
     * Backs entityValue, whose text verifyPin and resendPin send as the matching entity.
     */
    val mutableErrorMessage = mutableStateOf("")
    private val errorMessage = mutableErrorMessage

    /**
     * Backs flagEmailPhoneNumber: only the exact text "Phone" selects the phone path, and any
     * other text, including the initial one, selects the e-mail path.
     */
    val mutableHelperText = mutableStateOf("")
    private val helperText = mutableHelperText

    private var isPinLocked: Boolean = false
    var isPinSubmitting: Boolean = false

    /**
     * Each box's flow is tied to savedStateHandle under its own key, pin1 to pin6, and the order
     * in pins below sets the digit order of the joined code.
     */
    val savedPin1 = InputFlows.createInputFlow(savedStateHandle, "pin1", viewModelScope)
    val savedPin2 = InputFlows.createInputFlow(savedStateHandle, "pin2", viewModelScope)
    val savedPin3 = InputFlows.createInputFlow(savedStateHandle, "pin3", viewModelScope)
    val savedPin4 = InputFlows.createInputFlow(savedStateHandle, "pin4", viewModelScope)
    val savedPin5 = InputFlows.createInputFlow(savedStateHandle, "pin5", viewModelScope)
    val savedPin6 = InputFlows.createInputFlow(savedStateHandle, "pin6", viewModelScope)

    /**
     * With nothing saved, the first box starts as the focused one.
     */
    private var focusedField =
        savedStateHandle.get<FieldKey>("focusedTextField") ?: FieldKey.PIN1

    private val mutableUserData = mutableStateOf(UserDataPreference())
    val userData = mutableUserData


    init {
        // NONE means no box had focus when the state was saved, so no focus is written back.
        if (focusedField != FieldKey.NONE) {
            viewModelScope.launch { showLoadingSequence() }
        }
        // Runs without waiting, so a verify or resend started before it finishes reads the
        // enrollment number of the default UserDataPreference.
        viewModelScope.launch { loadUserPreference() }
    }


    /** Asks the screen to drop the fields' focus and hide the keyboard. */
    val screenEvents: Flow<Any> get() = pinEventFlow

    /** "Phone" or "Email": what the PIN was sent to. */
    val flagEmailPhoneNumber: MutableState<String> get() = mutableHelperText

    /** The e-mail address or phone number (the entity) being verified. */
    val entityValue: MutableState<String> get() = mutableErrorMessage

    val mutableVerifyPinState: MutableState<VerifyPinState> get() = mutablePinState
    val verifyPinState: State<VerifyPinState> get() = mutablePinState

    private val mutableResendPinState = mutableStateOf(ResendPinState())
    /**
     * Read-only view of the resend result for the screen.
     */
    val resendPinState: State<ResendPinState> = mutableResendPinState

    val pin1: StateFlow<InputWrapper> get() = savedPin1
    val pin2: StateFlow<InputWrapper> get() = savedPin2
    val pin3: StateFlow<InputWrapper> get() = savedPin3
    val pin4: StateFlow<InputWrapper> get() = savedPin4
    val pin5: StateFlow<InputWrapper> get() = savedPin5
    val pin6: StateFlow<InputWrapper> get() = savedPin6
    /**
     * Built again on each access, always in box order pin1 to pin6.
     */
    private val pins get() = listOf(savedPin1, savedPin2, savedPin3, savedPin4, savedPin5, savedPin6)

    /** Whether any box holds a digit, so that Verify checks the PIN rather than asking for it. */
    var hasPinInput: Boolean = false

    /** Set once a successful check was acted on, so that it is not acted on again. */
    var isVerificationHandled: Boolean = false

    fun onPin1Changed(value: String) = onPinChanged(savedPin1, value)
    fun onPin2Changed(value: String) = onPinChanged(savedPin2, value)
    fun onPin3Changed(value: String) = onPinChanged(savedPin3, value)
    fun onPin4Changed(value: String) = onPinChanged(savedPin4, value)
    fun onPin5Changed(value: String) = onPinChanged(savedPin5, value)
    fun onPin6Changed(value: String) = onPinChanged(savedPin6, value)

    private fun onPinChanged(pin: kotlinx.coroutines.flow.MutableStateFlow<InputWrapper>, value: String) {
        // Keeps only the first digit and clears the box's error: pasting "a42" stores "4", and
        // input with no digit stores an empty box.
        pin.value = InputWrapper(value.filter { it.isDigit() }.take(1), null)
    }

    // The keyboard's action on a box hides the keyboard.
    fun onPin1ImeActionClick() { pinEvents.trySend(FieldKey.PIN1) }
    fun onPin2ImeActionClick() { pinEvents.trySend(FieldKey.PIN2) }
    fun onPin3ImeActionClick() { pinEvents.trySend(FieldKey.PIN3) }
    fun onPin4ImeActionClick() { pinEvents.trySend(FieldKey.PIN4) }
    fun onPin5ImeActionClick() { pinEvents.trySend(FieldKey.PIN5) }

    /**
     * Empties every box and clears its error, and resets hasPinInput so that Verify again asks for
     * the PIN.
     */
    suspend fun clearPins() {
        pins.forEach { it.value = InputWrapper("", null) }
        hasPinInput = false
    }

    /** Checks the six digits for the entity, by the enrollment's number. */
    @Suppress("UNCHECKED_CAST")
    suspend fun verifyPin() {
        // NONE is sent first so that the screen drops focus and hides the keyboard before the
        // request goes out.
        pinEvents.trySend(FieldKey.NONE)
        // Reset before the new result arrives, so that a new success is acted on even after an
        // earlier one.
        isVerificationHandled = false
        // The code is the boxes joined in order, so 1,2,3,4,5,6 gives "123456", and empty boxes
        // add nothing. The matching type is "01" for "Phone" and "02" otherwise. Each emission
        // replaces the state, so Loading clears an earlier response or error, and an error falls
        // back to its errorCode when it has no message.
        val request = PinVerificationRequest(
            EnrollmentInformationRequest(userData.value.enrollmentNumber),
            MatchingEntityRequest(entityValue.value, if (flagEmailPhoneNumber.value == "Phone") "01" else "02"),
            pins.joinToString("") { it.value.value },
            "true"
        )
        (repository.submitContact(request) as Flow<Resource<PinVerificationResponse>>).collect { result ->
            mutablePinState.value = when (result) {
                is Resource.Loading -> VerifyPinState(isLoading = true)
                is Resource.Success -> VerifyPinState(response = result.data)
                is Resource.Error -> VerifyPinState(errorMessage = result.message ?: result.errorCode)
            }
        }
    }

    /** Sends the entity's PIN again: to the phone number, or to the e-mail address. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resendPin() {
        val enrollment = EnrollmentInformationRequest(userData.value.enrollmentNumber)
        // "Phone" resends with submitDetails and matching type "01", and any other text resends to
        // the e-mail address with submitPreferences.
        val flow = if (flagEmailPhoneNumber.value == "Phone") {
            repository.submitDetails(ReSendCodeRequest(enrollment, ResendCodeMatchingEntityRequest(entityValue.value, "01")))
        } else {
            // The results are mapped as in verifyPin: each Loading, Success or Error replaces the
            // whole resend state.
            repository.submitPreferences(ResendCodeEmailRequest(enrollment, EmailAddressRequest(entityValue.value), "true"))
        }
        (flow as Flow<Resource<PinVerificationResponse>>).collect { result ->
            mutableResendPinState.value = when (result) {
                is Resource.Loading -> ResendPinState(isLoading = true)
                is Resource.Success -> ResendPinState(response = result.data)
                is Resource.Error -> ResendPinState(errorMessage = result.message ?: result.errorCode)
            }
        }
    }

    /** The first box takes the focus when the screen opens. */
    private fun showLoadingSequence() {
        // Writes the restored focus back, or PIN1 on first start, so the screen can read it from
        // saved state.
        savedStateHandle["focusedTextField"] = focusedField
    }

    private suspend fun loadUserPreference() {
        // Runs inside the coroutine launched by init and replaces the default preference once the
        // repository returns.
        mutableUserData.value = repository.getUserDataPreference()
    }

    fun onTextFieldFocusChanged(field: FieldKey, focused: Boolean) {
        // A focus loss on any box records NONE, so the stored value is whichever event came last:
        // PIN2 gaining focus and then PIN1 losing it leaves NONE.
        val newFocus = if (focused) field else FieldKey.NONE
        focusedField = newFocus
        // Saved so that init can restore it, and when it is NONE, init writes no focus back.
        savedStateHandle["focusedTextField"] = newFocus
    }
}
