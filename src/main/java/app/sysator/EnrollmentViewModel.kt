package app.sysator

import androidx.compose.runtime.mutableStateOf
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
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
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
    val inputFlow = Channel<Any>()
    val inputFlowView = inputFlow.receiveAsFlow()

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
        inputWrapperState.value = inputWrapperState.value.copy(
            errorId = R.string.login_field_error_userid,
        )
    }

    fun updateInput(
        input: String,
    ) {
        setInputActive(false)
        inputWrapperState.value.applyUpdate(
            input,
            null,
            inputWrapperState,
            null,
        )
    }
}
