/*
 * Runs the edit-password and temporary-password forms: typed text goes into three saved-state
 * input flows, and a submit action validates them. Validation either writes error ids onto the
 * fields or launches a helper that sends the change. The class keeps one screen state (`_uiState`)
 * and one temporary-password state (`_updateState`), and many public names alias these same
 * objects. `handleUpdateResult` turns a successful response into screen state and stores the new
 * password in the user preferences. Keyboard focus moves through a buffered channel, and one-off
 * screen events go through a rendezvous channel.
 */
package app.editpassword

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.PasswordErrorState
import app.login2.createInputFlow
import app.login2.updateText
import app.profile.editpassword.EditPwdState
import app.profile.editpassword.PasswordAction
import app.profile.editpassword.TempPwdState
import app.service.contract.PasswordService
import app.support.FieldKey
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.profile.editpassword.model.EditPwdInputErrors
import com.galberio.mobile.android.profile.editpassword.model.EditPwdResponseModel
import com.galberio.mobile.android.profile.editpassword.model.ImsCookieRequest
import com.galberio.mobile.android.profile.editpassword.model.ImsCookieResponseModel
import com.galberio.mobile.android.util.Resource
import java.util.regex.Pattern
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import state.PasswordField
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Takes the password service and the saved-state handle; the handle backs the three input flows
 * and the focused-field key.
 */
class CommPrefsSearchViewModel(
  private val repository: PasswordService,
  private val handle: SavedStateHandle,
) : ViewModel() {

  // --- State exposed to UI ---
  private val _uiState = mutableStateOf(EditPwdState())
  /**
   * Exposes the same `MutableState` object rather than a read-only view, so readers can also write
   * it.
   */
  val uiState = _uiState

  private val _isSaving = mutableStateOf(false)
  val isSaving = _isSaving
  private val _isOldPasswordFocused = mutableStateOf(false)
  private val _isNewPasswordFocused = mutableStateOf(false)
  private val _isConfirmPasswordFocused = mutableStateOf(false)
  val isOldPasswordFocused = _isOldPasswordFocused
  val isNewPasswordFocused = _isNewPasswordFocused
  val isConfirmPasswordFocused = _isConfirmPasswordFocused

  /**
   * Holds the last cookie that `fetchImsCookie` got with data; it stays the default instance until
   * such a result arrives.
   */
  var imsCookie = ImsCookieResponseModel()
  private val _showValidationError = mutableStateOf(false)
  val showValidationError = _showValidationError

  // Session / error codes
  private val _sessionState = MutableStateFlow<PasswordErrorState?>(null)
  /**
   * Null until `setSessionState` publishes an error code and dialog flag.
   */
  val sessionState = _sessionState

  // Flags managed by the ViewModel
  private val _isNewPasswordEdited = mutableStateOf(false)
  /**
   * Only set to true, on each new-password edit; nothing in this class resets it.
   */
  val isNewPasswordEdited = _isNewPasswordEdited
  /**
   * A default `Channel()` is a rendezvous channel, so each send suspends until the UI collects the
   * event.
   */
  private val _screenEvents = Channel<ScreenEvent>()

  /** Events consumed by UI */
  val screenEvent = _screenEvents.receiveAsFlow()

  /**
   * Built from the saved-state handle under the key "password"; the other two input flows differ
   * only in their key.
   */
  private val passwordField: MutableStateFlow<InputWrapper> =
    createInputFlow<InputWrapper>(
      null,
      3,
      handle,
      "password",
      viewModelScope,
    )

  private val newPasswordField: MutableStateFlow<InputWrapper> =
    createInputFlow<InputWrapper>(
      null,
      3,
      handle,
      "newPassword",
      viewModelScope,
    )

  private val confirmPasswordField: MutableStateFlow<InputWrapper> =
    createInputFlow<InputWrapper>(
      null,
      3,
      handle,
      "confirmPassword",
      viewModelScope,
    )

  // Focused field restored from the saved state, user name by default
  private val focusedTextField = handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME

  // Temporary Password Page Field
  private val _updateState = mutableStateOf(TempPwdState())
  val updateState = _updateState

  private val _isPasswordUpdated = mutableStateOf(false)
  val isPasswordUpdated = _isPasswordUpdated

  // The names the edit's helpers (SubmitPasswordEdit, EditPwdResponseCollector, UpdateTemporaryPassword) use.
  val passwordService: PasswordService get() = repository
  val state = _uiState

  /**
   * `fetchImsCookie` never returns null, so the nullable type here only widens the signature.
   */
  suspend fun getImsCookie(service: PasswordService, currentPassword: String): ImsCookieResponseModel? =
    fetchImsCookie(service, currentPassword)

  suspend fun handleSuccess(resource: Resource.Success<EditPwdResponseModel>, uiState: MutableState<EditPwdState>, userPrefs: UserDataPreference, newPassword: String) =
    handleUpdateResult(this, resource, uiState, userPrefs, newPassword)

  /**
   * Builds the helper with this ViewModel and the passwords, then invokes it with
   * `viewModelScope`.
   */
  private suspend fun submitPasswordEdit(oldPwd: String, newPwd: String) = SubmitPasswordEdit(this, oldPwd, newPwd)(viewModelScope)

  private suspend fun updateTemporaryPassword(newPassword: String) = UpdateTemporaryPassword(this, newPassword)()

  // The fields and states under the names the forms (EditPasswordScreen, its click actions) read.
  val currentPassword: StateFlow<InputWrapper> get() = passwordField
  val newPassword: StateFlow<InputWrapper> get() = newPasswordField
  val confirmPassword: StateFlow<InputWrapper> get() = confirmPasswordField
  @JvmField val oldPwdState: StateFlow<InputWrapper> = passwordField
  @JvmField val newPwdState: StateFlow<InputWrapper> = newPasswordField
  @JvmField val confirmPwdState: StateFlow<InputWrapper> = confirmPasswordField
  @JvmField val passwordInput: StateFlow<InputWrapper> = newPasswordField
  @JvmField val confirmPasswordInput: StateFlow<InputWrapper> = confirmPasswordField
  val editPwdState get() = _uiState
  val showFieldError get() = _showValidationError
  val errorVisible get() = _isNewPasswordEdited
  val tempPwdState get() = _updateState
  val updateTempPwdState get() = _updateState
  val currentPasswordVisible = mutableStateOf(false)
  val newPasswordVisible = mutableStateOf(false)
  val confirmPasswordVisible = mutableStateOf(false)
  val errorFlag = mutableStateOf(false)
  val errorDialogFlag = mutableStateOf(false)
  val errorCode = mutableStateOf<String?>(null)

  /** The temporary password taken; the screen then shows its success page. */
  val passwordUpdated = MutableStateFlow(false)
  val isTempPasswordUpdated get() = passwordUpdated

  private val _focusEvents = Channel<PasswordField?>(Channel.BUFFERED)

  /** The field the keyboard's Done moves to; null when none is left (the keyboard closes). */
  val focusEvents = _focusEvents.receiveAsFlow()

  fun changePassword(action: PasswordAction) = onAction(action)

  fun onPasswordEntered(input: String) = onOldPasswordChanged(input)

  fun onNewPasswordEntered(input: String) = onNewPasswordChanged(input)

  fun onConfirmPasswordEntered(input: String) = onConfirmPasswordChanged(input)

  /**
   * Clearing goes through the change handlers, so it also resets `_uiState`; for the new-password
   * field it marks the field as edited.
   */
  fun clearPassword() = onOldPasswordChanged("")

  fun clearNewPassword() = onNewPasswordChanged("")

  fun clearConfirmPassword() = onConfirmPasswordChanged("")

  fun togglePassVisibility() { currentPasswordVisible.value = !currentPasswordVisible.value }

  fun newPwdTogglePassVisibility() { newPasswordVisible.value = !newPasswordVisible.value }

  fun confirmTogglePassVisibility() { confirmPasswordVisible.value = !confirmPasswordVisible.value }

  fun onPasswordFocusChanged(isFocused: Boolean) { _isOldPasswordFocused.value = isFocused }

  fun onNewPasswordFocusChanged(isFocused: Boolean) { _isNewPasswordFocused.value = isFocused }

  fun onConfirmPasswordFocusChanged(isFocused: Boolean) { _isConfirmPasswordFocused.value = isFocused }

  /**
   * Picks the next field from the focus flags, checking the old-password flag first. For example,
   * if the new field is focused the result is CONFIRM; if the confirm field or no field is focused
   * it is null.
   */
  fun onPasswordImeActionClick() {
    val next = when {
      _isOldPasswordFocused.value -> PasswordField.NEW
      _isNewPasswordFocused.value -> PasswordField.CONFIRM
      else -> null
    }
    // Sending is launched so the click handler itself never suspends; the buffered channel lets
    // the send finish before a collector is present.
    viewModelScope.launch { _focusEvents.send(next) }
  }

  fun clearError() { _showValidationError.value = false }

  /** A refused change or temporary password: its error code, shown by the session's error dialog when [showDialog]. */
  fun setTempPassword(errorCode: String?, showDialog: Boolean) = setSessionState(errorCode.orEmpty(), showDialog)

  /**
   * `updateText` writes the new text into the flow. The screen state is then replaced with a fresh
   * `EditPwdState`, dropping any message or response from an earlier submit.
   */
  fun onOldPasswordChanged(input: String) {
    var i = passwordField
    updateText(i.value, input, null, i, null)
    _uiState.value = EditPwdState()
  }

  fun onNewPasswordChanged(input: String) {
    var i = newPasswordField
    updateText(i.value, input, null, i, null)
    _uiState.value = EditPwdState()
    _isNewPasswordEdited.value = true
  }

  fun onConfirmPasswordChanged(input: String) {
    val i = confirmPasswordField
    updateText(i.value, input, null, i, null)
    _uiState.value = EditPwdState()
  }

  /**
   * The key is only read once, when `focusedTextField` is built, so this write matters when the
   * ViewModel is next created from the same handle.
   */
  fun onTextFieldFocusChanged(field: FieldKey, isFocused: Boolean) {
    handle["focusedTextField"] = if (isFocused) field else FieldKey.NONE
  }

  fun sendInitialScreenEvent() {
    viewModelScope.launch {
      _screenEvents.send(ScreenEvent.Default)
    }
  }

  /**
   * Collects the whole flow from `updateImsCookie`. Each emission with data replaces `imsCookie`,
   * and each emission without data publishes the error code with a dialog. The value returned is
   * whatever `imsCookie` holds at the end, which may be from an earlier call or the default
   * instance.
   */
  private suspend fun fetchImsCookie(
    repo: PasswordService,
    authToken: String,
  ): ImsCookieResponseModel {
    repo.updateImsCookie(ImsCookieRequest(), authToken).collect { result ->
      val data = result.data
      if (data != null) {
        val imsCookieResponse: ImsCookieResponseModel = data
        imsCookie = imsCookieResponse
      } else {
        setSessionState("EMP5001", true)
      }
    }
    return imsCookie
  }

  /**
   * Overwrites `errorId` on all three fields, nulls included, so a field without an error loses
   * its old one. If both of the last two errors are set, the second assignment to `_uiState`
   * replaces the first.
   */
  private fun showInputErrors(errors: EditPwdInputErrors) {
    val oldField = passwordField.value.copy(errorId = errors.oldPwdError)
    passwordField.value = oldField
    val newField = newPasswordField.value.copy(errorId = errors.newPwdError)
    newPasswordField.value = newField
    val confirmField = confirmPasswordField.value.copy(errorId = errors.confirmPwdError)
    confirmPasswordField.value = confirmField
    errors.otherPwdError?.let { _uiState.value = EditPwdState(messageId = it) }
    errors.twoDifferentEmailsError?.let {
      _uiState.value = EditPwdState(newConfirmMessageId = it)
    }
  }

  /**
   * For each action, the input is either valid and sent in a coroutine, or invalid and shown as
   * field errors.
   */
  fun onAction(action: PasswordAction) {
    val showError = _showValidationError
    when (action) {
      is PasswordAction.ChangePassword -> {
        val oldPwd = action.oldPwd
        val newPwd = action.newPwd
        val confirmPwd = action.confirmPwd
        val inputErrors = validateInputs(oldPwd, newPwd, confirmPwd, true)

        if (inputErrors == null) {
          viewModelScope.launch {
            submitPasswordEdit(
              oldPwd = oldPwd,
              newPwd = newPwd,
            )
          }
          // The early return skips the blank check below, which only matters when validation
          // failed.
          return
        } else {
          showInputErrors(inputErrors)
        }

        // `showValidationError` is raised only when a field is blank. Other failures, such as a
        // weak or reused password, show only as field errors.
        if (
          oldPwd.isBlank() ||
            newPwd.isBlank() ||
            confirmPwd.isBlank()
        ) {
          showError.value = true
        }
      }

      is PasswordAction.UpdateTempPassword -> {
        val newPwd = action.newPwd
        val confirmPwd = action.confirmPwd
        // The old password is passed as empty with `isEditPwd` false, so neither the old-password
        // error nor the same-password error can appear here.
        val inputErrors = validateInputs("", newPwd, confirmPwd, false)

        if (inputErrors == null) {
          viewModelScope.launch {
            updateTemporaryPassword(
              newPassword = newPwd,
            )
          }
          return
        } else {
          showInputErrors(inputErrors)
        }

        if (newPwd.isBlank() || confirmPwd.isBlank()) {
          showError.value = true
        }
      }
    }
  }

  private fun setSessionState(errorCode: String, shouldShowDialog: Boolean) {
    val current = errorCode
    val notShowScreen = shouldShowDialog
    val showError = PasswordErrorState(errorCode = current, shouldShowDialog = notShowScreen)
    _sessionState.value = showError
  }

  /**
   * Each error is computed on its own and none short-circuits the others. The result is null only
   * when all four checked errors are null.
   */
  private fun validateInputs(
    oldPwd: String,
    newPwd: String,
    confirmPwd: String,
    isEditPwd: Boolean,
  ): EditPwdInputErrors? {
    val oldError =
      if (isEditPwd) {
        if (oldPwd.isBlank()) {
          2131822230
        } else {
          null
        }
      } else {
        null
      }
    val newError =
      when {
        newPwd.isBlank() -> 2131824285
        // The new password must be 12 to 26 characters long and must contain a digit, a lowercase
        // letter, an uppercase letter and a character that is neither a letter, a digit nor
        // whitespace. It must not start or end with whitespace.
        !Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9\\s])(?!^\\s)(?!.*\\s$).{12,26}$")
          .matcher(newPwd)
          .matches() -> 2131826001
        else -> null
      }
    var confirmError =
      if (confirmPwd.isBlank()) {
        2131822074
      } else {
        null
      }
    // Raised only in edit mode, when old and new are both non-blank and equal. For example, old,
    // new and confirm all "Abcdefgh1234!" pass every other check (13 characters, all four classes
    // present), so only this error is set.
    val sameError =
      when {
        isEditPwd &&
          !oldPwd.isBlank() &&
          !newPwd.isBlank() &&
          oldPwd == newPwd -> 2131824479
        else -> null
      }
    // Raised only when both new and confirm are non-blank and differ; blank cases are left to
    // `newError` and `confirmError`.
    val confirmMismatch =
      if (
        !newPwd.isBlank() &&
          !confirmPwd.isBlank() &&
          newPwd != confirmPwd
      ) {
        2131824267
      } else {
        null
      }

    // This and the mismatch branch below reset `_uiState` as a side effect of validation, whatever
    // the other errors are.
    if (sameError == null) {
      _uiState.value = EditPwdState()
    }

    // A mismatch is reported on the confirm field
    if (confirmMismatch == null) {
      _uiState.value = EditPwdState()
    } else {
      // A mismatch replaces the confirm error; the two never compete, since a mismatch needs a
      // non-blank confirm value.
      confirmError = confirmMismatch
    }

    // `confirmMismatch` is not listed here because it has already been folded into `confirmError`.
    val hasErrors =
      oldError != null ||
        newError != null ||
        confirmError != null ||
        sameError != null

    return if (hasErrors) {
      // Arguments are positional, in the order old, new, confirm, same, mismatch.
      EditPwdInputErrors(oldError, newError, confirmError, sameError, confirmMismatch)
    } else {
      null
    }
  }

  companion object {
    /**
     * Returns without touching state when the response carries no data.
     */
    suspend fun handleUpdateResult(
      viewModel: CommPrefsSearchViewModel,
      resource: Resource.Success<EditPwdResponseModel>,
      uiState: MutableState<EditPwdState>,
      userPrefs: UserDataPreference,
      newPassword: String,
    ) {
      val response = resource.data ?: return

      // A response that carries an `errorResponse` is shown as an error, with the resource's
      // message and code, and the preferences are left unchanged.
      if (response.errorResponse != null) {
        uiState.value =
          EditPwdState(
            editPwdResponse = response,
            errorMessage = resource.message,
            errorCode = resource.errorCode,
          )
      } else {
        // update preferences
        viewModel.repository.saveUserDataPreference(
          userPrefs.copy(password = newPassword),
        )
        uiState.value = EditPwdState(editPwdResponse = resource.data)
      }
    }
  }
}
