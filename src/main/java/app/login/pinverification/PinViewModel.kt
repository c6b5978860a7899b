package app.login.pinverification

import F0.y1_2
import app.resource.flow.PinFieldState
import app.resource.flow.PinUiState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.InputFlows
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import flow.i_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.service.contract.MembershipFormService

class PinViewModel(
    private val repository: MembershipFormService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val pinEvents = Channel<Any>()
    val pinEventFlow = i_2.o(pinEvents)

    private val mutablePinState = y1_2.g(PinFieldState())
    private val pinState = mutablePinState

    private val mutableUiState = y1_2.g(PinUiState())
    val uiState = mutableUiState

    private val mutableErrorMessage = y1_2.g("")
    private val errorMessage = mutableErrorMessage

    private val mutableHelperText = y1_2.g("")
    private val helperText = mutableHelperText

    private var isPinLocked: Boolean = false
    private var isPinSubmitting: Boolean = false

    /**
     * Each digit has its own saved key, "pin1" to "pin6", so each survives recreation
     * independently.
     */
    private val savedPin1 = InputFlows.createInputFlow(savedStateHandle, "pin1", viewModelScope)
    private val savedPin2 = InputFlows.createInputFlow(savedStateHandle, "pin2", viewModelScope)
    private val savedPin3 = InputFlows.createInputFlow(savedStateHandle, "pin3", viewModelScope)
    private val savedPin4 = InputFlows.createInputFlow(savedStateHandle, "pin4", viewModelScope)
    private val savedPin5 = InputFlows.createInputFlow(savedStateHandle, "pin5", viewModelScope)
    private val savedPin6 = InputFlows.createInputFlow(savedStateHandle, "pin6", viewModelScope)

    /**
     * Starts on PIN1 when nothing was saved, and restores the saved key after process death so
     * focus survives recreation.
     */
    private var focusedField =
        savedStateHandle.get<FieldKey>("focusedTextField") ?: FieldKey.PIN1

    private val mutableUserData = y1_2.g(UserDataPreference())
    private val userData = mutableUserData


    init {
        // A saved NONE means no field had focus, so the loading sequence is skipped; a fresh start
        // always runs it because the default is PIN1.
        if (focusedField != FieldKey.NONE) {
            viewModelScope.launch { showLoadingSequence() }
        }
        viewModelScope.launch { loadUserPreference() }
    }


    fun onTextFieldFocusChanged(field: FieldKey, focused: Boolean) {
        // Losing focus records NONE rather than keeping the field, so a later restore cannot
        // refocus a field the user left.
        val newFocus = if (focused) field else FieldKey.NONE
        focusedField = newFocus
        // Written to the handle as well as the property, since only the handle outlives the
        // process; init reads it back from there.
        savedStateHandle["focusedTextField"] = newFocus
    }
}
