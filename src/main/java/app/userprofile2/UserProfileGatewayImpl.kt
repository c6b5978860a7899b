/*
 * Implements user-profile access by delegating to a user-profile service. Updates return the
 * service's flow unchanged, reads return its stored preference, and saves skip the call entirely
 * when no preference is given. The only state the class holds is the service.
 */
package app.userprofile2

import app.service.contract.UserProfileService
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileRequest
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class UserProfileGatewayImpl(
    val service: UserProfileService
) : UserProfileGateway {

    override fun updateUserProfile(request: UpdateUserProfileRequest?): Flow<Resource<UpdateUserProfileResponse>> {
        return service.updateUserProfile(request)
    }

    /**
     * Kotlin allows an override to return a narrower type, so code holding this class directly
     * gets UserDataPreference? without a cast.
     */
    override suspend fun getUserProfile(): UserDataPreference? {
        return service.getUserDataPreference()
    }

    /**
     * The store keeps only a preference that is there; a null one leaves it unchanged.
     */
    override suspend fun saveUserPreference(userPreference: UserDataPreference?) {
        userPreference?.let { service.saveUserDataPreference(it) }
    }
}
