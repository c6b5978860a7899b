/*
 * Copies profile details into the stored user data preference. When details exist, the private
 * extension reads the current preference, replaces its name and phone fields and saves the copy
 * through the view model's repository.
 */
package profile.ui

import app.profile.model.ReadUserProfileData
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

private suspend fun ProfileViewModel.updateUserDataPreference(details: ReadUserProfileData, countryCode: String) {
    val userDataPreference = repository.getUserDataPreference()
    // A null name or phone becomes empty, a null country code takes countryCode and a null calling
    // code takes the app default, while other fields stay as read.
    val updatedPreference = userDataPreference.copy(
        profileName = details.name.orEmpty(),
        profilePhoneNumber = details.phoneNumber ?: "",
        phoneNumberCountryCode = details.phoneNumberCountryCode ?: countryCode,
        phoneNumberCountryCallingCode = details.phoneNumberCountryCallingCode ?: AppConfig.DEFAULT_COUNTRY_CALLING_CODE
    )
    repository.saveUserDataPreference(updatedPreference)
}

/**
 * Stores the saved profile's name and phone in the user's preference; with no profile data there is
 * nothing to store.
 */
class UpdateUserDataPreferenceJob(
    private val viewModel: ProfileViewModel,
    private val details: ReadUserProfileData?,
    private val countryCode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With null details no update is made, and the scope argument is not used.
        details?.let { viewModel.updateUserDataPreference(it, countryCode) }
    }
}
