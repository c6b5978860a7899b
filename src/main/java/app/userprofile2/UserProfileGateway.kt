/*
 * Declares user-profile access: reading the stored preference, sending a profile update as a flow
 * of resources, and saving a preference from a suspending call.
 */
package app.userprofile2

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileRequest
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface UserProfileGateway {
    /**
     * The return type is Any?, so callers using this interface must cast the result; the
     * implementation narrows it to UserDataPreference?.
     */
    suspend fun getUserProfile(): Any?
    fun updateUserProfile(request: UpdateUserProfileRequest?): Flow<Resource<UpdateUserProfileResponse>>
    suspend fun saveUserPreference(userPreference: UserDataPreference?)
}
