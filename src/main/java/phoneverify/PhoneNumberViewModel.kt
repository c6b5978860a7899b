package phoneverify

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import phone.enrollment.AddPhoneNumberState
import app.login2.InputWrapperUpdater
import app.login2.createInputFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.verify.phone.PhoneVerifyState
import app.userprefs2.UserPrefsRepository
import app.support.FieldKey
import usecase.PhoneNumberUseCase

/**
 * Holds the phone-number entry state; uiStateView and isValidView are the same objects as their
 * backing states, not copies.
 */
class PhoneNumberViewModel(
    val phoneNumberUseCase: PhoneNumberUseCase,
    val appDataPrefUtil: UserPrefsRepository,
    handle: SavedStateHandle
) : ViewModel() {

    val phoneNumberInput =
        createInputFlow(handle, "phoneNumber", viewModelScope)

    /**
     * The Channel is unbuffered, so send suspends until countryCodeState is being collected.
     */
    val countryCodeFlow =
        Channel<PhoneVerifyState>()
    val countryCodeState =
        countryCodeFlow.receiveAsFlow()

    val userPreferenceState =
        mutableStateOf(UserDataPreference())

    val uiState =
        mutableStateOf(AddPhoneNumberState())
    val uiStateView =
        uiState

    val userNameField = FieldKey.USER_NAME

    val inputText = mutableStateOf("")

    val isValidState =
        mutableStateOf(false)
    val isValidView =
        isValidState

    /**
     * Forwards the new text with null for both optional arguments of the updater.
     */
    fun updateInput(input: String) {
        InputWrapperUpdater.update(
            phoneNumberInput.value,
            input,
            null,
            phoneNumberInput,
            null
        )
    }

    /**
     * Each call launches a separate send of IdleState in viewModelScope.
     */
    fun observeCountryCodeEvents() {
        viewModelScope.launch {
            countryCodeFlow.send(PhoneVerifyState.IdleState)
        }
    }
}
