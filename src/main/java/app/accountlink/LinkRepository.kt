/*
 * Builds and sends the two account-link requests: linking a social account, and linking and
 * logging in together. Each returns a cold Flow that first emits Loading, then reads the stored
 * token, adds fixed headers and a fresh transaction id, and emits the Resource returned by
 * callApi. Work before flowOn runs on the IO dispatcher. Any exception thrown there becomes a
 * single Error emission.
 */
package app.accountlink

import app.auth2.AuthRepository
import app.service.contract.SocialLoginService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider.DataStoreReader as TokenStoreReader
import app.support.TransIdGenerator
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginRequest
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountRequest
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountResponse
import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginResponse as LoginResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LinkRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager,
) : UserSessionRepository(dataStore), SocialLoginService {

    /**
     * Because catch comes after flowOn, a failure while reading the token, building headers or
     * calling the API ends the flow with Error. Its message may be null if the exception has no
     * message.
     */
    override fun linkSocialAccount(request: LinkSocialAccountRequest): Flow<Resource<LinkSocialAccountResponse>> = flow {
        emit(Resource.Loading())
        // The token is read again on every collection, so a re-collected flow uses whatever token
        // is stored at that moment.
        val token = TokenStoreReader.readToken(dataStore)
        val headers = mutableMapOf(
            "Authorization" to "${token.tokenType} ${token.accessToken}",
            "Content-Type" to "application/json"
        ).apply {
            // A new transId is generated on each collection, so two collections never share one
            // id.
            this["transId"] = TransIdGenerator.generateTransId()
            this["transactionSrc"] = "MOBILE"
            this["PlatformType"] = "XK"
            // Only this call sends isEnhErrorResp and passes the app version as channel.
            this["isEnhErrorResp"] = "true"
        }

        // cached = false asks callApi for a fresh network result rather than a cached one.
        val response = api.callApi<LinkSocialAccountResponse>(cached = false) {
            api.apiService.linkSocialAccount(
                headers = headers,
                channel = AppConfig.appVersion,
                body = request
            )
        }
        emit(response)
    }.flowOn(Dispatchers.IO).catch { e ->
        emit(Resource.Error(message = e.localizedMessage))
    }

    override fun linkAndLogin(
        request: LinkAndLoginRequest,
        cookie: String
    ): Flow<Resource<LoginResponse>> = flow {
        emit(Resource.Loading())
        val token = TokenStoreReader.readToken(dataStore)
        val headers = mutableMapOf(
            "Authorization" to "${token.tokenType} ${token.accessToken}",
            "Content-Type" to "application/json"
        ).apply {
            this["transId"] = TransIdGenerator.generateTransId()
            this["transactionSrc"] = "MOBILE"
            this["PlatformType"] = "XK"
            // The caller's cookie is sent as given, even if empty. Only linkAndLogin sets this
            // header.
            this["Cookie"] = cookie
        }

        val response = api.callApi<LoginResponse>(cached = false) {
            api.apiService.linkAndLogin(
                headers = headers,
                body = request
            )
        }
        emit(response)
    }.flowOn(Dispatchers.IO).catch { e ->
        emit(Resource.Error(message = e.localizedMessage))
    }

}
