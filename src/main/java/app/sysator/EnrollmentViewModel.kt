/*
 * Holds the state for the security or gate code screen, where the code's text and the focused
 * field are both tied to the saved-state handle so they outlive recreation. On creation it runs
 * ShowGateCodeFlow when a field is focused, and LoadUserPreference every time. A save hands a
 * non-empty code to SubmitPreferencesLambda, which writes enrollmentState and enrollmentSaved back
 * here. navigateBack then hands the result to the screen below.
 */
package app.sysator

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavController
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.emailalerts.preferences.InstructionsState
import app.login2.applyUpdate
import app.login2.createInputFlow
import app.preferences.BrineRenSubmitter
import app.support.FieldKey
import app.userprefs2.UserPrefsRepository
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EnrollmentViewModel(
    val useCase: BrineRenSubmitter,
    val appDataPrefUtil: UserPrefsRepository,
    val handle: SavedStateHandle
) : ViewModel() {

    var enrollmentSaved = false
    val enrollmentState = mutableStateOf(InstructionsState())
    val securityCodeEntered = mutableStateOf(false)
    val securityCodeEnteredView = securityCodeEntered
    val inputVisible = mutableStateOf(false)
    val inputVisibleView = inputVisible
    val inputActive = mutableStateOf(false)
    /**
     * A default Channel has no buffer, so send suspends until inputFlowView is collected, and
     * receiveAsFlow gives each event to one collector only.
     */
    val inputFlow = Channel<Any>()
    val inputFlowView = inputFlow.receiveAsFlow()

    /**
     * Restored from handle under "focusedTextField"; with nothing saved it starts as USER_NAME.
     */
    var focusedField: FieldKey =
        handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
    val inputWrapperState: MutableStateFlow<InputWrapper> =
        createInputFlow(
            stateHandle = handle,
            key = "userName",
            viewModelScope = viewModelScope
        )

    val userData = mutableStateOf(UserDataPreference())
    val submitting = mutableStateOf(false)

    init {
        // On a fresh start focusedField is USER_NAME, so the gate code flow runs; if the field had
        // lost focus (NONE saved) before recreation, it is skipped.
        if (focusedField != FieldKey.NONE) {
            viewModelScope.launch {
                ShowGateCodeFlow(this@EnrollmentViewModel).invoke()
            }
        }
        viewModelScope.launch {
            LoadUserPreference(this@EnrollmentViewModel).invoke()
        }
    }

    fun setInputActive(
        isActive: Boolean,
    ) {
        inputActive.value = isActive
        // errorId is set to the user-id error for both values of isActive; only inputActive
        // differs.
        inputWrapperState.value = inputWrapperState.value.copy(
            errorId = R.string.login_field_error_userid,
        )
    }

    fun updateInput(
        input: String,
    ) {
        // Clearing inputActive first drops the active state that an empty save set, before the new
        // text is applied to the flow.
        setInputActive(false)
        inputWrapperState.value.applyUpdate(
            input,
            null,
            inputWrapperState,
            null,
        )
    }

    // The security gate screen reads the states above by these names.
    val instructionsState get() = enrollmentState
    /**
     * These getters return the same objects as enrollmentState, inputVisible, inputFlowView and
     * inputWrapperState, so either name reads and writes one state.
     */
    val isSecurityCodeVisible get() = inputVisible
    val uiEvents get() = inputFlowView
    val securityCodeInput get() = inputWrapperState
    val inputError = mutableStateOf(false)
    val isGateCodeHelpVisible = mutableStateOf(false)
    val prefDataRefreshRequired = mutableStateOf(false)

    /** The saved code's answer is shown as the release authorisation once a save went through. */
    val showAuthorization: Boolean get() = enrollmentSaved

    fun loadEnrollmentNumber(): String = userData.value.enrollmentNumber

    fun onSecurityGateCodeEntered(input: String) = updateInput(input)

    fun onSecurityGateCodeCleared() = updateInput("")

    fun togglePassVisibility() {
        inputVisible.value = !inputVisible.value
    }

    fun onSecurityGateCodeFocusChanged(focusState: FocusState) {
        focusedField = if (focusState.isFocused) FieldKey.SECURITY_GATECODE else FieldKey.NONE
        // Saved so the restore above sees it; losing focus saves NONE.
        handle["focusedTextField"] = focusedField
    }

    fun onSecurityGateCodeImeActionClick() {
        // Launched because send can suspend until the screen collects the event.
        viewModelScope.launch { inputFlow.send(ScreenEvent.Default) }
    }

    fun onHelpDialogDismissed() {
        isGateCodeHelpVisible.value = false
    }

    /**
     * Saves [securityCodeInput] as the enrollment's security or gate code; an empty code is not
     * sent and marks the field with its error instead.
     */
    suspend fun saveSecurityGateCode(
        securityCodeInput: InputWrapper,
        enrollmentNumber: String,
        preferenceViewModel: PreferenceViewModel
    ) {
        // Only an empty string is refused: a code of " " is not empty and is sent.
        if (securityCodeInput.value.isNotEmpty()) {
            // Here securityCodeInput is the parameter, which shadows the property of the same
            // name.
            SubmitPreferencesLambda(this, enrollmentNumber, securityCodeInput.value, preferenceViewModel).invoke()
        } else {
            inputError.value = true
            setInputActive(true)
        }
    }

    /** Leaves the screen, handing the preferences (or a refresh) back to the screen below. */
    fun navigateBack(navController: NavController, preferencesData: PreferencesDataModel) {
        // Exactly one of the refresh flag or the preferences is set. With no previous entry
        // nothing is set, but the screen is still popped.
        if (prefDataRefreshRequired.value) {
            navController.previousBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
        } else {
            navController.previousBackStackEntry?.savedStateHandle?.set("preferences", preferencesData)
        }
        navController.popBackStack()
    }
}
