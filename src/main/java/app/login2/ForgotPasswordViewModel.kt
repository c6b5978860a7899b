/*
 * Drives a forgot-password form. It keeps the user ID and e-mail inputs in flows backed by saved
 * state, checks them on submit, and sends a reset request whose results become Compose state.
 * Field edits go through updateInput into the two MutableStateFlows. onSubmit either marks errors
 * on the fields or builds a ForgotPasswordRequest and collects the service's result flow. Each
 * emitted Resource sets isSubmitting and is then passed to handleResource, which either writes
 * formState or sends a navigation event. One-off screen events go through a channel, and the
 * focused field is kept in SavedStateHandle so it survives process recreation.
 */
package app.login2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvetra.containsPlusOrPercent
import app.loginform.copy
import app.login2.InputFlows.savedInputFlow as savedInputStateFlow
import app.resetpassword.PasswordResetActions
import app.resetpassword.ResetPasswordEvent
import app.resetpassword.ResetPasswordState
import app.service.contract.PasswordResetService
import app.shipping.label.buildPayloadJson
import app.support.ErrorMessageTables
import app.support.FieldKey
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import app.support.trimmed
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordRequest
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse
import com.galberio.mobile.android.login.userlogin.model.InputErrors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.util.Patterns

/**
 * Hilt supplies the reset service and the SavedStateHandle that backs both input flows and the
 * focused-field key.
 */
@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val repository: PasswordResetService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _formState = mutableStateOf(ResetPasswordState())
    val formState: State<ResetPasswordState> = _formState

    private val _isSubmitting = mutableStateOf(false)
    val isSubmitting: State<Boolean> = _isSubmitting

    private val _showDialog = mutableStateOf(false)
    val showDialog: State<Boolean> = _showDialog

    /**
     * A rendezvous channel: send suspends until the screen collects, so every send here runs in a
     * launched coroutine. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ResetPasswordEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    var _initialized = true


    /**
     * Starts from the saved "focusedTextField" entry, or USER_NAME on first creation. The setter
     * writes each change back, so a recreated screen restores the last focus.
     */
    var focusedField: FieldKey = savedStateHandle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
        set(value) {
            field = value
            savedStateHandle["focusedTextField"] = value
        }

    // StateFlow for text fields
    val userNameForm: MutableStateFlow<InputWrapper> =
        savedInputStateFlow(handle = savedStateHandle, key = "userName", scope = viewModelScope)

    val emailForm: MutableStateFlow<InputWrapper> =
        savedInputStateFlow(handle = savedStateHandle, key = "emailText", scope = viewModelScope)


    private val _userPreference = mutableStateOf(UserDataPreference())
    val userPreference: State<UserDataPreference> = _userPreference

    init {

        // When a field is focused at creation, the screen is told to focus it. After 250 ms a
        // LoadingChanged(true) event follows in the same coroutine.
        if (focusedField != FieldKey.NONE) {
            viewModelScope.launch {
                eventChannel.send(ResetPasswordEvent.TextChanged(focusedField))
                delay(250)
                eventChannel.send(ResetPasswordEvent.LoadingChanged(true))
            }
        }

        // Loaded asynchronously; until the call returns, userPreference holds a default
        // UserDataPreference.
        viewModelScope.launch {
            _userPreference.value = repository.getUserDataPreference()
        }

    }

    private suspend fun handleResource(result: Resource<Any?>) {
        when (result) {
            is Resource.Loading -> {
                // Replaces the whole state, so an earlier error or response is dropped as soon as
                // a new request starts.
                _formState.value = ResetPasswordState(isLoading = true)
            }

            is Resource.Success -> {
                // A null data value yields a null response here; it neither navigates nor sets an
                // error state, and ends the loading state like any other answer without errors.
                val rt = result.data as ForgotPasswordResponse?

                val showPwdChangePage = rt?.responseCode == 84

                // A response code of 84 sends only the navigation event and returns. formState is
                // left as the Loading branch set it.
                if (showPwdChangePage) {
                    viewModelScope.launch {
                        eventChannel.send(
                            ResetPasswordEvent.NavigateToLoginPwdRecovery
                        )
                    }
                    return
                }

                val errors = rt?.response?.errors
                // When the response carries errors, only the first code from the table lookup is
                // shown.
                if (!errors.isNullOrEmpty()) {
                    val errorCode = ErrorMessageTables.getFirstErrorCode(errors)
                    _formState.value = ResetPasswordState(
                        isLoading = false,
                        isError = true,
                        errorCode = errorCode
                    )
                } else {
                    _formState.value = ResetPasswordState(loading = false, apiResponse = rt)
                }
            }
            is Resource.Error -> {
                // The reset status is checked before the error state is written.
                repository.checkResetStatus()

                val errorCode = result.errorCode

                _formState.value = ResetPasswordState(
                    isLoading = false,
                    isError = true,
                    errorCode = errorCode
                )
            }

        }
    }


    fun onUserNameChanged(input: String) {

        updateInput(userNameForm.value, input, null, userNameForm, null)
    }

    fun onEmailChanged(input: String) {

        updateInput(emailForm.value, input, null, emailForm, null)

    }

    fun onSubmit(event: PasswordResetActions.SendResetPassword) {

        val trimmedUserId = event.userName.trim()
        val trimmedEmail = event.email.trim()

        val userErrorId = when {
            trimmedUserId.isBlank() ->
                R.string.missing_uid_bu_message
            else -> null
        }
        val emailErrorId = when {
            trimmedEmail.isBlank() ->
                R.string.error_empty_email_format
            trimmedEmail == "NOVAL" -> null
            // string resource for addresses containing '+' or '%'
            trimmedEmail.containsPlusOrPercent() ->
                2131825984
            !Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches() ->
                R.string.error_invalid_email
            else -> null
        }

        // errors is null only when both fields pass. Any single failure blocks the request.
        val errors = if (userErrorId == null && emailErrorId == null) {
            null
        } else {
            InputErrors(userErrorId = userErrorId, emailErrorId = emailErrorId)
        }

        if (errors != null) {

            // Show errors on the field, if necessary:

            val userName = userNameForm.value
            val email = emailForm.value

            // Both fields are rewritten, so a null id clears an earlier error on a field that now
            // passes.
            userNameForm.value = userName.copy(error = errors.userErrorId)
            emailForm.value = email.copy(error = errors.emailErrorId)

            // Only the empty-field errors open the dialog. Format errors show just on the field.
            when (errors.emailErrorId) {
                R.string.error_empty_email_format -> {
                    _showDialog.value = true
                }
            }
            when (errors.userErrorId) {
                R.string.missing_uid_bu_message -> {
                    _showDialog.value = true

                }
            }

            return
        }

        // Before the request starts, the screen gets Idle and then LoadingChanged(false), and
        // focus is cleared. This runs in its own coroutine, separate from the request.
        viewModelScope.launch {
            eventChannel.send(ResetPasswordEvent.Idle)
            eventChannel.send(ResetPasswordEvent.LoadingChanged(false))
            focusedField = FieldKey.NONE
        }

        // ok no error is detected, start reset password process
        val request = ForgotPasswordRequest(
            emailForm.value.value.trimmed(),
            NetworkAddressUtils.getLocalIpv4Address(),
            buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString),
            userNameForm.value.value.trimmed()
        )

        viewModelScope.launch {
            // isSubmitting is true only while the latest emission is Loading. Every emission,
            // Loading included, also goes through handleResource.
            repository.sendPasswordReset(request).collect { result ->
                _isSubmitting.value = result is Resource.Loading
                handleResource(result as Resource<Any?>)
            }
        }
    }

    /** The request's result under the name the screen reads it by. */
    val resetPasswordState: State<ResetPasswordState> get() = formState

    /** True while the request (or a new PIN asked for from the PIN screen) is under way. */
    val requestState: State<Boolean> get() = isSubmitting

    val userNameField: MutableStateFlow<InputWrapper> get() = userNameForm

    val emailField: MutableStateFlow<InputWrapper> get() = emailForm

    /** Set by onSubmit when a field is empty. */
    val showErrorDialog: State<Boolean> get() = showDialog

    val userDataPreference: State<UserDataPreference> get() = userPreference

    /** The stored user data, as the reset button's report reads it. */
    val userPreferenceView: State<UserDataPreference> get() = userPreference

    /**
     * Alias for onUserNameChanged, under the name the screen calls.
     */
    fun onUserNameEntered(input: String) = onUserNameChanged(input)

    fun onEmailEntered(input: String) = onEmailChanged(input)

    /**
     * Losing focus clears focusedField only if it still names this field. So a blur from USER_NAME
     * that arrives after EMAIL gained focus leaves EMAIL in place.
     */
    fun onUserNameFocusChanged(focused: Boolean) {
        if (focused) focusedField = FieldKey.USER_NAME else if (focusedField == FieldKey.USER_NAME) focusedField = FieldKey.NONE
    }

    /**
     * Same rule for the e-mail field: a late blur does not clear focus that has already moved to
     * the user ID.
     */
    fun onEmailFocusChanged(focused: Boolean) {
        if (focused) focusedField = FieldKey.EMAIL else if (focusedField == FieldKey.EMAIL) focusedField = FieldKey.NONE
    }

    /** Next on the user ID field moves on to the e-mail field. */
    fun onUserNameImeActionClick() {
        viewModelScope.launch { eventChannel.send(ResetPasswordEvent.TextChanged(FieldKey.EMAIL)) }
    }

    /** Done on the e-mail field closes the keyboard. */
    fun onEmailImeActionClick() {
        viewModelScope.launch { eventChannel.send(ResetPasswordEvent.Idle) }
    }

    /**
     * The empty-field check before submitting: an empty user ID or e-mail is marked on its field
     * and opens the error dialog, as onSubmit does. True when both are filled in.
     */
    fun validateInputs(): Boolean {
        // Checks only for blank values, with no format check. A value of spaces alone counts as
        // empty.
        val userErrorId = if (userNameForm.value.value.isBlank()) R.string.missing_uid_bu_message else null
        val emailErrorId = if (emailForm.value.value.isBlank()) R.string.error_empty_email_format else null
        // When both fields are filled in, the fields and the dialog are left untouched.
        if (userErrorId == null && emailErrorId == null) return true
        userNameForm.value = userNameForm.value.copy(errorId = userErrorId)
        emailForm.value = emailForm.value.copy(errorId = emailErrorId)
        _showDialog.value = true
        return false
    }

    fun clearResetPasswordState() {
        // Back to the default state, which clears any loading flag, error or stored response.
        _formState.value = ResetPasswordState()
    }

    fun onDismissError() {
        // Closes only the dialog. The error ids written on the fields stay until those fields are
        // rewritten.
        _showDialog.value = false
    }

}
