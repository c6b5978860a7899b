package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.RequesterRole

/**
 * Syncs the profile phone number (digits only) into the contact info
 * of the given requester role.
 */
internal suspend fun CreateClaimViewModel.ProfilePhoneSyncer(role: RequesterRole) {
    // A failed read leaves the contact phone number as-is.
    val profileUserData = try {
        // Any Throwable, including coroutine cancellation, is swallowed here and treated as
        // missing profile data.
        baseRepository.getUserDataPreference()
    } catch (e: Throwable) {
        null
    }
    // Non-digits are stripped first, so a profile value like "+1 (555) 123-4567" becomes eleven
    // digits before the length check.
    val phoneNumber = profileUserData?.let { userData ->
        userData.profilePhoneNumber.orEmpty().filter { it.isDigit() }.let { s ->
            if (s.length > 10) s.takeLast(10) else s
        }
    }
    // An all-punctuation or absent profile number yields empty or null, and then no update is
    // made.
    if (!phoneNumber.isNullOrEmpty()) {
        updateContactInfo(ContactPhoneUpdater(role, phoneNumber))
    }
}
