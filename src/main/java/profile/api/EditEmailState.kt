package profile.api

import com.galberio.mobile.android.profile.userprofile.model.EditProfileResponse

/**
 * error is a separate flag and is not derived from errorMessage or errorCode.
 */
data class EditEmailState(
    val loading: Boolean = false,
    val editProfileResponse: EditProfileResponse? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val error: Boolean = false,
    val sharedSession: String? = null,
) {
    // The names the e-mail screen reads the two flags by.
    val isLoading: Boolean get() = loading
    val isError: Boolean get() = error
}
