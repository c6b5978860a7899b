/*
 * Reads the stored UserDataPreference, copies in the confirmed name, phone number, country code
 * and calling code, and saves it back. A null field is stored as an empty string, and all other
 * preference fields are kept.
 */
package app.addphonenumber

import app.profile.model.ReadUserProfileData

class SavePhoneNumberJob(
    private val viewModel: PinVerificationViewModel,
    private val confirmedData: ReadUserProfileData
) {
    
    suspend fun run() {
        val userPref = viewModel.repository.getUserDataPreference().copy(
            profileName = confirmedData.name ?: "",
            profilePhoneNumber = confirmedData.phoneNumber ?: "",
            phoneNumberCountryCode = confirmedData.phoneNumberCountryCode ?: "",
            phoneNumberCountryCallingCode = confirmedData.phoneNumberCountryCallingCode ?: ""
        )
        viewModel.repository.saveUserDataPreference(userPref)
    }
}
