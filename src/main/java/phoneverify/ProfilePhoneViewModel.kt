package phoneverify

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch
import app.service.contract.UserSessionStore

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
