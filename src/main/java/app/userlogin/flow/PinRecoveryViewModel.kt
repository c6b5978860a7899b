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

/**
 * Holds the PIN recovery UI state; the loaders write into the mutable fields directly, which is
 * why those fields are public.
 */
class PinRecoveryViewModel(
    val loginUseCase: LoginSessionService,
    val verifyUserPinUseCase: PinVerifier,
    val appDataPrefUtil: UserPrefsRepository,
    val melnoVoUseCase: QuateTorGateway,
    val handle: SavedStateHandle,
) : ViewModel() {
    /**
     * Events are delivered through a channel, so each event reaches one collector once rather than
     * being replayed.
     */
    val eventChannel = Channel<UserLoginUIEvents>()
    val eventFlow = eventChannel.receiveAsFlow()

    val verifyPinStateMutable = mutableStateOf(VerifyPinState())
    /**
     * Same object as the mutable field, not a read-only view; writes through either name are
     * identical.
     */
    val verifyPinState = verifyPinStateMutable

    val pinErrorVisibleMutable = mutableStateOf(false)
    val pinErrorVisible = pinErrorVisibleMutable
    /**
     * Plain var, not observable state, so changes to it do not trigger recomposition.
     */
    var pinEntryLocked: Boolean = false

    /**
     * Each PIN digit has its own saved-state key, so entered digits survive process recreation.
     */
    val pin1Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin1", scope = viewModelScope)
    val pin2Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin2", scope = viewModelScope)
    val pin3Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin3", scope = viewModelScope)
    val pin4Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin4", scope = viewModelScope)
    val pin5Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin5", scope = viewModelScope)
    val pin6Input = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin6", scope = viewModelScope)

    /**
     * Restored from saved state; falls back to the first PIN field when nothing was saved.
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
     * Order matters: pin inputs and focusedField must already be initialised, since the steps
     * below read and write them.
     */
    init {
        // The delayed event is only sent when some field held focus; NONE means focus was cleared
        // before recreation.
        if (focusedField != FieldKey.NONE) {
            viewModelScope.launch(block = DelayedEventSender(this))
        }

        // Clears any restored error ids on all six fields at start.
        setPinErrorVisible(false)

        viewModelScope.launch(
            block = LoadUserPreferenceCoroutine(this),
        )
    }

    /**
     * Applies the same error id to all 6 PIN fields.
     */
    fun applyPinErrors(errors: InputErrors) {
        // The cast throws if the flow holds anything other than an InputWrapper. All six fields
        // get the same id, null included, so errors show or clear together.
        pin1Input.value = (pin1Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin2Input.value = (pin2Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin3Input.value = (pin3Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin4Input.value = (pin4Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin5Input.value = (pin5Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
        pin6Input.value = (pin6Input.value as InputWrapper).copy(errorId = errors.pinErrorId)
    }

    /** Clears the PIN errors if they are currently shown. */
    fun hidePinErrorsIfShown() {
        // Skips rewriting all six fields when errors are already hidden.
        if (pinErrorVisibleMutable.value as Boolean) setPinErrorVisible(false)
    }

    /**
     * Keeps the visibility flag and the per-field error ids in step; change both only through
     * here.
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
        // Losing focus records NONE rather than keeping the last field, so restoration will not
        // send the delayed event.
        val newFocus = if (hasFocus) focusedTextField else FieldKey.NONE
        focusedField = newFocus
        // Persisted so focus is restored after recreation.
        handle["focusedTextField"] = newFocus
    }
}
