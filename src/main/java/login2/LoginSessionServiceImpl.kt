/*
 * Login calls go to LoginService, and that flow is returned as it is. Credentials are saved
 * through AuthTokens.store into the injected DataStoreManager.
 */
package login2

import app.auth.token.AuthTokens
import app.service.contract.LoginService
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import kotlinx.coroutines.flow.Flow

class LoginSessionServiceImpl(
    private val api: LoginService,
    private val dataStore: DataStoreManager,
) : LoginSessionService {

    /**
     * The inherited execute casts this flow, without checking, to Resource<StartupModel> elements.
     */
    override fun login(request: LoginRequest, rememberMe: Boolean): Flow<*> =
        api.login(request, rememberMe)

    override suspend fun storeCredentials(username: String, encryptedPassword: String) {
        AuthTokens.store.saveTokens(dataStore, username, encryptedPassword)
    }
}
