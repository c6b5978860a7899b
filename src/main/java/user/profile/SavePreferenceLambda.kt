/*
 * Copies the name and phone fields of profileData into the stored user preference and saves the
 * result back through the repository.
 */
package user.profile

import app.profile.model.ReadUserProfileData

class SavePreferenceLambda(private val viewModel: ProfileEditViewModel, private val profileData: ReadUserProfileData) {

    suspend operator fun invoke() {
        val userDataPreference = viewModel.repository.getUserDataPreference()
        // Null fields become empty strings, so they overwrite stored values instead of keeping
        // them.
        val name: String = profileData.name.orEmpty()
        val phone: String = profileData.phoneNumber.orEmpty()
        val phoneCode: String = profileData.phoneNumberCountryCode.orEmpty()
        val callingCode: String = profileData.phoneNumberCountryCallingCode.orEmpty()

        // copy keeps every other preference field as it was read.
        val dataPreference = userDataPreference.copy(
            profileName = name,
            profilePhoneNumber = phone,
            phoneNumberCountryCode = phoneCode,
            phoneNumberCountryCallingCode = callingCode
        )

        viewModel.repository.saveUserDataPreference(dataPreference)
    }
}
