package profile.ui

import app.profile.model.ReadUserProfileData
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Overwrites only the name and phone fields of the stored preference; every other field keeps its
 * saved value. Missing name or phone becomes empty, missing country codes fall back to defaults.
 */
private suspend fun ProfileViewModel.updateUserDataPreference(details: ReadUserProfileData, countryCode: String) {
    val userDataPreference = profileRepository.getUserDataPreference()
    val updatedPreference = userDataPreference.copy(
        name = details.name.orEmpty(),
        phoneNumber = details.phoneNumber ?: "",
        phoneNumberCountryCode = details.phoneNumberCountryCode ?: countryCode,
        phoneNumberCountryCallingCode = details.phoneNumberCountryCallingCode ?: AppConfig.DEFAULT_COUNTRY_CALLING_CODE
    )
    profileRepository.saveUserDataPreference(updatedPreference)
}
