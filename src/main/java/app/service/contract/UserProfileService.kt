/*
 * Session-store contract that updates the user profile; the request may be null, and results come
 * as Resource-wrapped UpdateUserProfileResponse values.
 */
package app.service.contract

import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileResponse

interface UserProfileService : UserSessionStore {
    fun updateUserProfile(request: UpdateUserProfileRequest?): Flow<Resource<UpdateUserProfileResponse>>
}
