/*
 * Backs a six-box PIN screen that confirms an e-mail address, either the current one or a new
 * address the user is switching to. Each digit lives in its own input flow built from the
 * SavedStateHandle, and the focused box is also written to the handle so focus can be replayed
 * when the ViewModel is recreated. One-shot screen events go through a channel, while the verify
 * and resend results are exposed as Compose state mapped from repository Resource streams. A
 * successful verify for a new address also rewrites the stored profile e-mail.
 */
package com.galberio.mobile.android.login.userlogin.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.InputErrors
import com.galberio.mobile.android.login.userlogin.model.ResendEmailVerificationPinResponse
import com.galberio.mobile.android.login.userlogin.model.VerifyEmailResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.login.userlogin.repository.ResendEmailVerificationState
import com.galberio.mobile.android.login.userlogin.repository.VerifyEmailState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarDuration
import app.login2.InputFlows
import app.service.contract.AddressUpdateService
import app.service.contract.FieldService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.support.ErrorMessageTables
import app.support.FieldKey

/**
 * Verify calls go through the AddressUpdateService and resend calls through the FieldService; both
 * share the handle-backed PIN inputs and the error flag below.
 */
@Keep
class VerifyEmailViewModel(private val repository: AddressUpdateService,
                           val resendEmailPinRepo: FieldService,
                           private val handle:SavedStateHandle) : ViewModel() {


    private val _userDataPreference = mutableStateOf(UserDataPreference())
    val userDataPreference: State<UserDataPreference> = _userDataPreference

    /**
     * A plain var rather than Compose state, so changing it does not by itself trigger
     * recomposition.
     */
    var editMode: Boolean = false
    /**
     * Stays empty until onScreenOpened stores where the screen was opened from.
     */
    val navigateFrom = mutableStateOf("")

    /**
     * The default Channel() has no buffer, so each send suspends until the screen collects it;
     * that is why every send here runs inside a launched coroutine.
     */
    private val _events = Channel<ScreenEvent>()
    val events: Flow<ScreenEvent> = _events.receiveAsFlow()
    private val _showInvalidPinError: MutableState<Boolean> = mutableStateOf(false)
    val showInvalidPinError: MutableState<Boolean> = _showInvalidPinError

    /**
     * Each box is built from the same handle under its own key, from "pin1" to "pin6", alongside
     * the stored focus key.
     */
    val pin1 = InputFlows.createInputFlow(handle = handle, key = "pin1", scope = viewModelScope)
    val pin2 = InputFlows.createInputFlow(handle = handle, key = "pin2", scope = viewModelScope)
    val pin3 = InputFlows.createInputFlow(handle = handle, key = "pin3", scope = viewModelScope)
    val pin4 = InputFlows.createInputFlow(handle = handle, key = "pin4", scope = viewModelScope)
    val pin5 = InputFlows.createInputFlow(handle = handle, key = "pin5", scope = viewModelScope)
    val pin6 = InputFlows.createInputFlow(handle = handle, key = "pin6", scope = viewModelScope)



    /**
     * Falls back to PIN1 when the handle has no saved focus, so a fresh screen starts on the first
     * box.
     */
    private var focusedTExtField: FieldKey = handle.get<FieldKey>("focusedTextField") ?: FieldKey.PIN1


    /**
     * If a box was focused, focus is replayed on creation; the error flag and the error on all six
     * boxes are then cleared.
     */
    init {
        if (focusedTExtField != FieldKey.NONE) {
            focusOnLastSelectedTextField()
        }
        showPinError(false)
    }

    private fun focusOnLastSelectedTextField() {
        viewModelScope.launch {
            _events.send(ScreenEvent.TextFieldFocused(focusedTExtField))
            // The focus event is sent first and the visibility event follows 250 ms later, so the
            // collector always receives them in that order with a gap between them.
            delay(250L)
            _events.send(ScreenEvent.VisibilityChanged(true))
        }
    }
    fun onTextFieldFocusChanged(key: FieldKey, isFocused: Boolean) {
        // Losing focus stores NONE, so after recreation init skips refocusing.
        setFocusedTExtField(if (isFocused) key else FieldKey.NONE)
    }

    private fun setFocusedTExtField(value: FieldKey) {
        focusedTExtField = value
        // Mirrored into the handle so the init block can read it back under the same key.
        handle["focusedTextField"] = value
    }

    /**
     * A single flag drives all six boxes. With true, each box gets the invalid-PIN string id; with
     * false, each box's errorId is reset to the value an empty InputErrors holds.
     */
    private fun showPinError(showError: Boolean) {
        _showInvalidPinError.value = showError
        if (showError) {
            displayInputErrors(
                inputErrors = InputErrors(pinErrorId = R.string.error_invalid_pin)
            )
        } else {
            displayInputErrors(inputErrors = InputErrors())
        }
    }

    private fun displayInputErrors(inputErrors: InputErrors) {
        pin1.value = pin1.value.copy(errorId = inputErrors.pinErrorId)
        pin2.value = pin2.value.copy(errorId = inputErrors.pinErrorId)
        pin3.value = pin3.value.copy(errorId = inputErrors.pinErrorId)
        pin4.value = pin4.value.copy(errorId = inputErrors.pinErrorId)
        pin5.value = pin5.value.copy(errorId = inputErrors.pinErrorId)
        pin6.value = pin6.value.copy(errorId = inputErrors.pinErrorId)
    }

    fun onPin1Entered(input: String) {
        // Clearing only this box's errorId is not enough, because showPinError(false) then resets
        // the shared flag and the errors on all six boxes.
        pin1.value = pin1.value.copy(value = input, errorId = null)
        showPinError(false)
    }

    fun onPin2Entered(input: String) {
        pin2.value = pin2.value.copy(value = input, errorId = null)
        showPinError(false)
    }

    fun onPin3Entered(input: String) {
        pin3.value = pin3.value.copy(value = input, errorId = null)
        showPinError(false)
    }

    fun onPin4Entered(input: String) {
        pin4.value = pin4.value.copy(value = input, errorId = null)

        showPinError(false)
    }

    fun onPin5Entered(input: String) {
        pin5.value = pin5.value.copy(value = input, errorId = null)
        showPinError(false)
    }

    fun onPin6Entered(input: String) {
        pin6.value = pin6.value.copy(value = input, errorId = null)
        showPinError(false)
    }


    /**
     * The IME actions of boxes one to five each send a new Reset event; only box six sends
     * Default.
     */
    fun onPin1ImeActionClick() {
        viewModelScope.launch {
            _events.send(ScreenEvent.Reset())
        }
    }

    fun onPin2ImeActionClick() {
        viewModelScope.launch {
            _events.send(ScreenEvent.Reset())
        }
    }

    fun onPin3ImeActionClick() {
        viewModelScope.launch {
            _events.send(ScreenEvent.Reset())
        }
    }

    fun onPin4ImeActionClick() {
        viewModelScope.launch {
            _events.send(ScreenEvent.Reset())
        }
    }

    fun onPin5ImeActionClick() {
        viewModelScope.launch {
            _events.send(ScreenEvent.Reset())
        }
    }

    fun onPin6ImeActionClick() {
        viewModelScope.launch {
            _events.send(ScreenEvent.Default)
        }
    }

    private val _verifyEmailState: MutableState<VerifyEmailState> =
        mutableStateOf(VerifyEmailState())
    val verifyEmailState: MutableState<VerifyEmailState> = _verifyEmailState

    val _resendPinState: MutableState<ResendEmailVerificationState> =
        mutableStateOf(ResendEmailVerificationState())
    val resendPinState: MutableState<ResendEmailVerificationState> = _resendPinState
    var resendAttempted: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Suspends in the caller's scope until the repository flow completes. The six stored strings
     * are joined in box order, so "1","2","3","4","5","6" becomes "123456"; an empty box simply
     * adds nothing, which is why onVerifyClick checks for empty boxes first.
     */
    suspend fun callVerifyEmailAndLogin(userId: String, password: String, newEmailId: String) {

        val pin1 = pin1.value.value
        val pin2 = pin2.value.value
        val pin3 = pin3.value.value
        val pin4 = pin4.value.value
        val pin5 = pin5.value.value
        val pin6 = pin6.value.value
        val code =
            StringBuilder().append(pin1).append(pin2).append(pin3).append(pin4).append(pin5)
                .append(pin6)
                .toString()

        // A non-empty newEmailId selects the call that also sends the new address; an empty one
        // verifies the current address.
        val verifyApiResponse = if(newEmailId.isNotEmpty()) repository.submitAddressDetails(code, userId, password, newEmailId)
        else repository.submitAddressUpdate(code,userId, password)
        verifyApiResponse.collect { result ->
            val state = when (result) {
                is Resource.Error<*> -> {
                    // Code "20069" on an Error result lights the invalid-PIN error on all boxes as
                    // well as being stored in the state.
                    if (result.errorCode == "20069") {
                        showPinError(true)
                    }
                    VerifyEmailState(error = true, loading = false, errorCode = result.errorCode)
                }
                is Resource.Loading<*> -> {
                    VerifyEmailState(loading = true)
                }
                is Resource.Success<*> -> {
                    (result.data as? VerifyEmailResponse)?.let {
                        // A Success can still carry errors; if the first one is "20069", the PIN
                        // error is shown even though the state is stored as error = false.
                        if (ErrorMessageTables.getFirstErrorCode(it.response.errors) == "20069") {
                            showPinError(true)
                        }
                        VerifyEmailState(error = false, loading = false, response = it)
                    }
                }
                else -> null
            }
            // A null state, from an unknown Resource type or Success data that is not a
            // VerifyEmailResponse, leaves the previous state in place.
            state?.let { _verifyEmailState.value = it }
            // The stored address is rewritten only when the response code is 0 and a new address
            // was given.
            state?.response?.responseCode?.let { responseCode ->
                if (responseCode == 0 && newEmailId.isNotEmpty()) {
                    updateEmailIdInPreferences(newEmailId)
                }
            }

        }
    }

    /**
     * Runs in viewModelScope, so the write is independent of the scope that is collecting the
     * verify flow. The stored preference is read, and a copy with only profileEmail changed is
     * saved.
     */
    private fun updateEmailIdInPreferences(newEmailId: String) {
        viewModelScope.launch {
            val userDataPreference = repository.getUserDataPreference()
            userDataPreference.copy(
                profileEmail = newEmailId
            ).let { repository.saveUserDataPreference(it) }
        }
    }

    /**
     * Each emission replaces resendPinState, so the screen sees loading, then either error or
     * response; Success data of another type is ignored.
     */
    fun callResendEmailVerifyPin(userId: String, password: String) {
        viewModelScope.launch {
            resendEmailPinRepo.saveField(userId, password).collect { result ->
                val state = when (result) {
                    is Resource.Error<*> -> {
                        // A null error code is stored as an empty string.
                        ResendEmailVerificationState(error = true, errorCode = result.errorCode ?: "")
                    }
                    is Resource.Loading<*> -> {
                        ResendEmailVerificationState(loading = true)
                    }
                    is Resource.Success<*> -> {
                        (result.data as? ResendEmailVerificationPinResponse)?.let {
                            ResendEmailVerificationState(response = it)
                        }
                    }
                    else -> null
                }
                state?.let { _resendPinState.value = it }
            }
        }
    }

    /**
     * Resets to a default VerifyEmailState, so the same earlier result is not handled again by
     * whatever reads this state.
     */
    fun clearVerifyPinApiState() {
        _verifyEmailState.value = VerifyEmailState()
    }

    /**
     * The matching reset for the resend result.
     */
    fun clearResetPinApiState() {
        _resendPinState.value = ResendEmailVerificationState()
    }

    // The PIN screen of an unverified e-mail (qf.VerifyEmailScreen) as that screen names its calls.

    /** The box at [index] (1 to 6) took or lost the focus. */
    fun onPinFocusChanged(index: Int, isFocused: Boolean) =
        onTextFieldFocusChanged(FieldKey.entries[FieldKey.PIN1.ordinal + index - 1], isFocused)

    /** The box named [key] ("pin1" to "pin6") now holds [input]. */
    fun inputChanged(key: String, input: String) {
        // Keys outside "pin1" to "pin6" are ignored.
        when (key) {
            "pin1" -> onPin1Entered(input)
            "pin2" -> onPin2Entered(input)
            "pin3" -> onPin3Entered(input)
            "pin4" -> onPin4Entered(input)
            "pin5" -> onPin5Entered(input)
            "pin6" -> onPin6Entered(input)
        }
    }

    /** editMode's setter under the name the screen calls (the property's own setter has the JVM name). */
    @JvmName("updateEditMode")
    fun setEditMode(isEditing: Boolean) {
        // Sets the plain property, so no recomposition follows from this call alone.
        editMode = isEditing
    }

    /** The screen opened from [fromEditEmails] ("edit_email" when the user changes the address). */
    fun onScreenOpened(newEmail: String, fromEditEmails: String) {
        // Only the origin is stored; it becomes Compose state that readers of navigateFrom
        // observe.
        navigateFrom.value = fromEditEmails
    }

    fun resendEmailVerificationPin(userId: String, password: String) = callResendEmailVerifyPin(userId, password)

    /**
     * Continue: with all six digits the code is checked ([newEmail] set: for that new address) and
     * the screen follows verifyEmailState; with fewer, [verifyCodeText] asks for the code.
     */
    fun onVerifyClick(
        scope: CoroutineScope,
        loginViewModel: app.userlogin.flow.LoginViewModel,
        rememberMe: Boolean,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        verifyCodeText: String,
        newEmail: String,
        password: String,
        fromEditEmails: String,
        userId: String,
    ) {
        // If any box is empty, the snackbar gets verifyCodeText with a short duration and the tag
        // "failed", and no call is made.
        val pins = listOf(pin1, pin2, pin3, pin4, pin5, pin6)
        if (pins.any { it.value.value.isEmpty() }) {
            showSnackBar(verifyCodeText, SnackbarDuration.Short, "failed")
            return
        }
        // Runs in the scope the screen passes in, so the collection stops if that scope is
        // cancelled.
        scope.launch { callVerifyEmailAndLogin(userId, password, newEmail) }
    }
}
