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
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow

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

    /** Set while the service refuses another PIN (too many attempts). */
    val isErrorState = mutableStateOf(false)

    val isPhoneFocused = mutableStateOf(false)

    /** One event each time the screen should drop the field's focus and hide the keyboard. */
    private val focusEventChannel = Channel<Unit>(Channel.CONFLATED)
    val focusEvents: Flow<Unit> = focusEventChannel.receiveAsFlow()

    /** The country picker was tapped. */
    fun onCountryClick() = observeCountryCodeEvents()

    /** The number as typed, digits only. */
    fun onPhoneNumberEntered(input: String) = updateInput(input.filter { it.isDigit() })

    fun onPhoneNumberImeActionClick() {
        focusEventChannel.trySend(Unit)
    }

    fun onPhoneNumberFocusChanged(focused: Boolean) {
        isPhoneFocused.value = focused
    }

    fun onClearPhoneNumberClick() = updateInput("")

    /**
     * Sends a PIN (by text, "12", or voice call, "01") to the number typed, for the enrollment and
     * its token; the answer lands in uiState.
     */
    fun onContinueClicked(enrollmentToken: String, methodCode: String, enrollmentNumber: String, countryCode: String, phonePrefix: String) {
        focusEventChannel.trySend(Unit)
        val phoneNumber = phoneNumberInput.value.value
        viewModelScope.launch {
            SendPhoneEnrollmentJob(this@PhoneNumberViewModel, enrollmentToken, phonePrefix, phoneNumber, methodCode, enrollmentNumber).run()
        }
    }

    /** The PIN screen opened: the answer that led there is not acted on again on return. */
    fun onVerificationCodeSent() {
        uiState.value = AddPhoneNumberState()
    }

    /** The error dialog's button: it closes; after too many attempts the screen is left. */
    fun onErrorDialogPositiveClick(errorCode: String?, navController: NavController) {
        isValidState.value = false
        isErrorState.value = false
        uiState.value = AddPhoneNumberState()
        if (errorCode == "1082") navController.popBackStack()
    }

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
