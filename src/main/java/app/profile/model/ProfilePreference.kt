package app.profile.model

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * The signed-in user's stored data with the name, e-mail and phone of [profile] (the profile read
 * back from the web service after an edit); a field the profile leaves out keeps its stored value.
 */
fun UserDataPreference.withProfile(profile: ReadUserProfileData): UserDataPreference = copy(
    profileName = profile.name ?: profileName,
    profileEmail = profile.email ?: profileEmail,
    profilePhoneNumber = profile.phoneNumber ?: profilePhoneNumber,
    phoneNumberCountryCode = profile.phoneNumberCountryCode ?: phoneNumberCountryCode,
    phoneNumberCountryCallingCode = profile.phoneNumberCountryCallingCode ?: phoneNumberCountryCallingCode,
)
