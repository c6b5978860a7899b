package app.service.contract

import com.galberio.mobile.android.profile.editpassword.model.EditPwdRequest
import com.galberio.mobile.android.profile.editpassword.model.ImsCookieRequest
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordRequest
import kotlinx.coroutines.flow.Flow as s_2

/**
 * Only updateImsCookie takes an explicit session; the other calls rely on the inherited store.
 */
interface PasswordService : UserSessionStore {
    fun editPassword(request: EditPwdRequest): s_2<*>
    fun updateImsCookie(request: ImsCookieRequest, userSession: String): s_2<*>
    fun updateTemporaryPassword(request: UpdateTemporaryPasswordRequest): s_2<*>
}
