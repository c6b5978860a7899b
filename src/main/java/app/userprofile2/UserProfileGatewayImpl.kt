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
     * The covariant return type lets callers holding the implementation skip the cast that the
     * interface type requires.
     */
    override suspend fun getUserProfile(): UserDataPreference? {
        return service.getUserDataPreference()
    }

    /**
     * A null preference is forwarded to the service as is rather than ignored here.
     */
    override suspend fun saveUserPreference(userPreference: UserDataPreference?) {
        service.saveUserDataPreference(userPreference)
    }
}
