/*
 * Exposes three password operations as cold flows, each built by passing its collector to a helper
 * object that emits the results. The upstream work runs on Dispatchers.IO, and a catch placed
 * after flowOn turns any exception that escapes the helper into a fallback emission from a
 * matching error handler. TempPasswordUpdateFlow reads dataStore, apiService and
 * generateTransactionId from this repository. getUpsUserId reads the user id from preferences
 * loaded by the inherited UserSessionRepository.
 */
package app.profile.editpassword

import app.auth2.AuthRepository
import app.service.contract.PasswordService
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.profile.editpassword.model.EditPwdRequest
import com.galberio.mobile.android.profile.editpassword.model.ImsCookieRequest
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordRequest
import com.galberio.mobile.android.profile.editpassword.model.EditPwdResponseModel
import com.galberio.mobile.android.profile.editpassword.model.ImsCookieResponseModel
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.UUID

class EditPasswordRepository(
    val apiService: AuthRepository,
    val dataStore: DataStoreManager
) : PasswordService, UserSessionRepository(dataStore) {

    override fun editPassword(request: EditPwdRequest) =
        flow<Resource<EditPwdResponseModel>> { EditPasswordFlow(this@EditPasswordRepository, request)(this) }
            .flowOn(Dispatchers.IO)
            .catch { EditPasswordErrorHandler().emit(this) }

    /**
     * The helper receives only currentPassword; request is not passed to ImsCookieFlow.
     */
    override fun updateImsCookie(request: ImsCookieRequest, currentPassword: String) =
        flow<Resource<ImsCookieResponseModel>> { ImsCookieFlow(this@EditPasswordRepository, currentPassword)(this) }
            .flowOn(Dispatchers.IO)
            .catch { ImsCookieErrorHandler().emit(this) }

    /**
     * Because catch follows flowOn, it handles exceptions raised upstream on the IO dispatcher,
     * and ErrorResourceEmitter emits its error in the collector's context.
     */
    override fun updateTemporaryPassword(request: UpdateTemporaryPasswordRequest) =
        flow<Resource<UpdateTemporaryPasswordResponse>> { TempPasswordUpdateFlow(this@EditPasswordRepository, request)(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorResourceEmitter().emit(this) }

    /**
     * Returns the stored upsUserID, or "" when it is blank; for example, "   " yields "".
     */
    suspend fun getUpsUserId(): String {
        var upsUserId = ""
        val result = fetchUserPreferenceInternal()

        if (result.upsUserID.isBlank().not()) {
            upsUserId = result.upsUserID
        }

        return upsUserId
    }

    /**
     * A random UUID with its hyphens removed gives 32 hex characters, so
     * "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567e89b12d3a456426614174000".
     */
    fun generateTransactionId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
