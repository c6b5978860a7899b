/*
 * Holds the loading, response and error fields for one profile edit request.
 */
package app.profile.email

import com.galberio.mobile.android.profile.userprofile.model.EditProfileResponse

data class EditPhoneNumberState(
    val loading: Boolean = false, val editProfileResponse: EditProfileResponse? = null,
    val errorMessage: String? = null, val errorCode: String? = null,
    val error: Boolean = false
)
