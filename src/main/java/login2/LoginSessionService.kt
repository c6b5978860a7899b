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

    /** [login] as the password screens start it: the answer of each step, the last a StartupModel. */
    @Suppress("UNCHECKED_CAST")
    fun execute(request: LoginRequest, loginType: Boolean): Flow<com.galberio.mobile.android.util.Resource<com.galberio.mobile.android.startup.datamodel.StartupModel>> =
        login(request, loginType) as Flow<com.galberio.mobile.android.util.Resource<com.galberio.mobile.android.startup.datamodel.StartupModel>>
    /**
     * Persists a username and an already encrypted password; no encryption happens here.
     */
    suspend fun storeCredentials(username: String, encryptedPassword: String)
}
