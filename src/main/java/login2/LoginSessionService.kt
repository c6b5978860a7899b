package login2

import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import kotlinx.coroutines.flow.Flow

/**
 * Login API calls and credential storage.
 */
interface LoginSessionService {
    /**
     * Returns the api's flow directly; rememberMe is passed along unchanged.
     */
    fun login(request: LoginRequest, rememberMe: Boolean): Flow<*>
    /**
     * Persists a username and an already encrypted password; no encryption happens here.
     */
    suspend fun storeCredentials(username: String, encryptedPassword: String)
}
