/*
 * Holds Compose state for the healthcare info screen. Init starts a coroutine that loads the user
 * preference and copies phone, country code, name and email from it, while screenParam is set at
 * once from the navigation route. Each *State property is the same MutableState as its partner,
 * not a read-only view, so a write through either name changes one shared value.
 */
package app.healthcare.profile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.lifecycle.ViewModel
import app.checkout.requests.UserDataSource
import app.userprefs2.UserPrefsRepository
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HealthcareDestination
import kotlinx.coroutines.launch

class HealthcareInfoViewModel(
    private val getUserDataUseCase: UserDataSource,
    val appDataPrefUtil: UserPrefsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    // Raw screen param taken from the navigation route.
    val screenParam = mutableStateOf("")

    val profilePhoneNumber = mutableStateOf("")
    val profilePhoneNumberState = profilePhoneNumber

    val phoneCountryCode = mutableStateOf("")
    val phoneCountryCodeState = phoneCountryCode

    val profileName = mutableStateOf("")

    val profileEmail = mutableStateOf("")

    /**
     * Filled by EnrollmentAddressLoader, which also reads appDataPrefUtil.
     */
    val addressDetails = mutableStateOf(AddressDetails())
    val addressDetailsState = addressDetails

    val userDataPreference = mutableStateOf(UserDataPreference())
    val userDataPreferenceState = userDataPreference

    /**
     * Stays blank until EnrollmentAddressLoader copies it from userDataPreference, which holds a
     * default UserDataPreference until the load finishes.
     */
    val enrollmentNumber = mutableStateOf("")
    val enrollmentNumberState = enrollmentNumber

    init {
        viewModelScope.launch {
            userDataPreference.value = getUserDataUseCase.loadUserData()
            profilePhoneNumber.value = userDataPreferenceState.value.profilePhoneNumber
            phoneCountryCode.value = userDataPreferenceState.value.phoneNumberCountryCallingCode
            profileName.value = userDataPreferenceState.value.profileName
            profileEmail.value = userDataPreferenceState.value.profileEmail
        }
        // Runs right after launch returns; a null trackingNumber becomes an empty string.
        screenParam.value =
            savedStateHandle.toRoute<HealthcareDestination.HealthcareInfoScreen>().trackingNumber.orEmpty()
    }
}
