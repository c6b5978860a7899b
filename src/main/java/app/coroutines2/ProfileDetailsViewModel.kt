package app.coroutines2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProfileDetailsViewModel(val repository: UserSessionStore) : ViewModel() {
    private val _uUserId = mutableStateOf("")
    /**
     * Exposes the mutable state itself, so callers can write to it as well as read it.
     */
    val upsUserIdView = _uUserId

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
     * A StateFlow, unlike the Compose state used for the other fields; initial value false and
     * never changed here.
     */
    val _isLoadingRemote = MutableStateFlow(false)
    val isLoadingView = _isLoadingRemote

    init {
        // Every displayed field is filled from one preference read; until it completes all show
        // empty strings.
        viewModelScope.launch {
            val pref = repository.getUserDataPreference()
            // The whole preference is stored before the individual fields, so observers of it see
            // the new values first.
            userPreference.value = pref
            _uUserId.value = pref.upsUserID
            _profileName.value = pref.profileName
            _profilePhone.value = pref.profilePhoneNumber
            _profileEmail.value = pref.profileEmail
            _phoneCountryCallingCode.value = pref.phoneNumberCountryCallingCode
        }
    }
}
