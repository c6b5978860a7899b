package phoneverify

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch
import app.service.contract.UserSessionStore
import app.addphonenumber.PinVerificationViewModel
import drabetra.ResendCodeState

class ProfilePhoneViewModel(
    val repository: UserSessionStore,
    val application: Application?
) : ViewModel() {

    val profilePhoneState = mutableStateOf("")

    val phoneInputState = mutableStateOf("")

    val countryCodeState =
        mutableStateOf("")

    val isPhoneLoading = mutableStateOf(false)

    val isCountryLoading = mutableStateOf(false)
    val isCountryLoadingView =
        isCountryLoading

    val userPreferenceState =
        mutableStateOf(UserDataPreference())
    val userPreferenceView =
        userPreferenceState

    val phoneNumberState = mutableStateOf("")
    val phoneNumberView =
        phoneNumberState

    /** How the chosen method sends the PIN: "12" by text message, "01" by a voice call. */
    val mediaTypeState = mutableStateOf("")

    /** Set when the service refuses to send another PIN after too many attempts. */
    val tooManyAttemptsError = mutableStateOf(false)

    /** Set when the security quiz comes back with too many attempts. */
    val tooManyAttemptsState = mutableStateOf(false)

    val showLeaveDialog = mutableStateOf(false)

    val showConfirmDialog = mutableStateOf(false)

    /** The application, for the texts the screen looks up outside composition. */
    val context: Context get() = requireNotNull(application)

    fun resetTooManyAttemptsState() {
        tooManyAttemptsState.value = false
        tooManyAttemptsError.value = false
    }

    /** Before the PIN screen opens: a refusal of an earlier send no longer stands. */
    fun navigateToSMSPincode() {
        tooManyAttemptsError.value = false
    }

    /** Leaving from the leave dialog: the dialog closes and the PIN sent so far is dropped. */
    fun logOffViaDetails(pinVerificationViewModel: PinVerificationViewModel) {
        showLeaveDialog.value = false
        pinVerificationViewModel.pinSendState.value = ResendCodeState.reset(pinVerificationViewModel.pinSendState.value)
    }

    /**
     * The country code sync starts as soon as the view model is created.
     */
    init {
        viewModelScope.launch {
            CountryCodeLoader(this@ProfilePhoneViewModel).load()
        }
    }

    /**
     * The returned value is whatever profilePhoneState held before the launched load finished,
     * which is often the old or empty value; the loaded number reaches observers only through
     * profilePhoneState.
     */
    fun fetchProfilePhoneNumber(): String {
        viewModelScope.launch {
            val prefs = repository.getUserDataPreference()

            profilePhoneState.value =
                prefs.profilePhoneNumber
        }
        return profilePhoneState.value
    }

}
