/*
 * Immutable snapshot of a profile update's status: loading and error flags, error details, a
 * message id, the response code and the returned response.
 */
package app.updateprofile

import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileResponse

data class UpdateUserProfileState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val messageId: Int? = null,
    val responseCode : String? = null,
    val userProfileResponse : UpdateUserProfileResponse? = null
)
