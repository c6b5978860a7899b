package app.service.contract

import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordRequest
import com.galberio.mobile.android.login.resetpassword.model.ResetUpdatePasswordRequest
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import kotlinx.coroutines.flow.Flow as f0_2

interface PasswordResetService : UserSessionStore {
    /**
     * Returns an f0_2 stream.
     */
    fun resetPassword(request: ResetUpdatePasswordRequest): f0_2<*>
    suspend fun saveTempUser(tempUserData: TempUserData)
    suspend fun clearTempSession()
    /**
     * Returns null when no temporary user is saved.
     */
    suspend fun loadTempUser(): TempUserData?
    fun forgotPassword(request: ForgotPasswordRequest): f0_2<*>

    /** [forgotPassword] as the forgotten-password screen collects it: each step of the request. */
    @Suppress("UNCHECKED_CAST")
    fun sendPasswordReset(request: ForgotPasswordRequest): f0_2<com.galberio.mobile.android.util.Resource<Any?>> =
        forgotPassword(request) as f0_2<com.galberio.mobile.android.util.Resource<Any?>>
    /**
     * A stream paired with the one-shot checkResetStatus.
     */
    fun observeResetStatus(): f0_2<*>
    suspend fun checkResetStatus(): Any?
}
