/*
 * Session-store contract for password changes: editing, the temporary-password update and a cookie
 * update, each returning its own typed Resource Flow.
 */
package app.service.contract

import com.galberio.mobile.android.profile.editpassword.model.EditPwdRequest
import com.galberio.mobile.android.profile.editpassword.model.ImsCookieRequest
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordRequest
import com.galberio.mobile.android.profile.editpassword.model.EditPwdResponseModel
import com.galberio.mobile.android.profile.editpassword.model.ImsCookieResponseModel
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface PasswordService : UserSessionStore {
    fun editPassword(request: EditPwdRequest): Flow<Resource<EditPwdResponseModel>>
    /**
     * The only call here that takes an explicit session string in addition to the store it
     * inherits.
     */
    fun updateImsCookie(request: ImsCookieRequest, userSession: String): Flow<Resource<ImsCookieResponseModel>>
    /**
     * Kept separate from editPassword, with its own request and response types.
     */
    fun updateTemporaryPassword(request: UpdateTemporaryPasswordRequest): Flow<Resource<UpdateTemporaryPasswordResponse>>
}
