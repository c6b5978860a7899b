/*
 * Holds the loading flag, error details and optional delete-profile response.
 */
package profile.api

import com.galberio.mobile.android.profile.userprofile.model.DeleteMyProfileResponse

data class DeleteProfileState(
    val loading: Boolean = false,
    val errorCode: String? = "",
    val errorMessage: String? = null,
    val deleteMyProfileResponse: DeleteMyProfileResponse? = null,
)
