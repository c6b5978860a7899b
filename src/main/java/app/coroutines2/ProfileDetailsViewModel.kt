/*
 * Exposes the signed-in user's profile fields as state. init copies them from the stored
 * preference, updateProfileDetails overwrites them with what an edit screen returns, and
 * onDeleteProfileClicked navigates to the delete screen. The public names are aliases of the
 * private states, not copies, so a write through any of them shows through all.
 */
package app.coroutines2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.profile.model.ReadUserProfileData
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProfileDetailsViewModel(val repository: UserSessionStore) : ViewModel() {
    private val _uUserId = mutableStateOf("")
    /**
     * These three names and _uUserId are one MutableState object.
     */
    val upsUserIdView = _uUserId
    val upsUserId = _uUserId
    val userIdView = _uUserId

    private val _profileEmail = mutableStateOf("")
    val profileEmailView = _profileEmail

    private val _profilePhone = mutableStateOf("")
    val profilePhoneView = _profilePhone

    private val _profileName = mutableStateOf("")
    val profileNameView = _profileName

    private val _phoneCountryCallingCode = mutableStateOf("")
    val countryCallingCodeView = _phoneCountryCallingCode

    val userPreference = mutableStateOf(UserDataPreference())
    val userPreferenceView = userPreference

    /**
     * Unlike the fields above, this is a StateFlow, and isLoadingView and isLoading are this same
     * object.
     */
    val _isLoadingRemote = MutableStateFlow(false)
    val isLoadingView = _isLoadingRemote
    val isLoading = _isLoadingRemote

    init {
        // The load runs asynchronously, so until it finishes each field keeps its initial value.
        viewModelScope.launch {
            val pref = repository.getUserDataPreference()
            userPreference.value = pref
            _uUserId.value = pref.upsUserID
            _profileName.value = pref.profileName
            _profilePhone.value = pref.profilePhoneNumber
            _profileEmail.value = pref.profileEmail
            _phoneCountryCallingCode.value = pref.phoneNumberCountryCallingCode
        }
    }

    /** Shows the profile that an edit screen handed back (its name, phone and e-mail). */
    fun updateProfileDetails(details: ReadUserProfileData) {
        // Null fields are skipped and keep the shown value, and nothing here writes the stored
        // preference. If init's load finishes later, it replaces these values.
        details.name?.let { _profileName.value = it }
        details.phoneNumber?.let { _profilePhone.value = it }
        details.email?.let { _profileEmail.value = it }
        details.phoneNumberCountryCallingCode?.let { _phoneCountryCallingCode.value = it }
    }

    /** Opens the delete-profile screen. */
    fun onDeleteProfileClicked(navController: NavController) {
        navController.navigate(PersonalInfoDestination.DeleteMyProfileScreen)
    }
}
