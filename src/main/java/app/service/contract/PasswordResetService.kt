/*
 * Session-store contract for password reset, where request calls return Flows and temporary user
 * data is saved, loaded and cleared through suspend calls. sendPasswordReset reuses forgotPassword
 * through an unchecked cast, so forgotPassword implementations must emit Resource values.
 */
package app.service.contract

import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordRequest
import com.galberio.mobile.android.login.resetpassword.model.ResetUpdatePasswordRequest
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import kotlinx.coroutines.flow.Flow

interface PasswordResetService : UserSessionStore {
    /**
     * Returns a Flow stream.
     */
    fun resetPassword(request: ResetUpdatePasswordRequest): Flow<*>
    suspend fun saveTempUser(tempUserData: TempUserData)
    suspend fun clearTempSession()
    /**
     * The return is nullable, so callers must handle a missing value.
     */
    suspend fun loadTempUser(): TempUserData?
    fun forgotPassword(request: ForgotPasswordRequest): Flow<*>

    /** [forgotPassword] as the forgotten-password screen collects it: each step of the request. */
    @Suppress("UNCHECKED_CAST")
    fun sendPasswordReset(request: ForgotPasswordRequest): Flow<com.galberio.mobile.android.util.Resource<Any?>> =
        forgotPassword(request) as Flow<com.galberio.mobile.android.util.Resource<Any?>>
    fun observeResetStatus(): Flow<*>
    /**
     * The suspend result is untyped, so callers must cast it.
     */
    suspend fun checkResetStatus(): Any?
}
