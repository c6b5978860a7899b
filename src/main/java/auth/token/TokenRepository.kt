/*
 * Turns an auth code into tokens as a flow of Resource states, choosing per call between a local
 * code exchange and an API refresh based on stored scopes. Each path emits Loading first, then an
 * Success or Error. Tokens are saved to the DataStore before Success is emitted, so later reads of
 * the store see them. getSuggestionFlow reads stored user info from the same store.
 */
package auth.token

import app.appcheck.AuthOperation
import app.auth.token.AuthTokens.store as AuthTokenStore
import app.auth2.AuthRepository
import app.nav.Logger2
import app.service.contract.SuggestionService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import app.support.exchangeCodeForTokens
import app.support.TransIdGenerator.generateTransId as getTransId
import app.support.getTruncatedClassName
import app.util.StringChecks
import com.galberio.mobile.android.auth0.model.Auth0TokenRequest
import com.galberio.mobile.android.auth0.model.RefreshTokenResponse
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TokenRepository(val api: AuthRepository, val store: DataStoreManager) : UserSessionRepository(store),
    SuggestionService {
    override suspend fun fetchSuggestion(authCode: String): Flow<Resource<RefreshTokenResponse>> {
        val scopes = AuthTokenStore.getScopes(store)

        // The stored scopes decide whether the code is exchanged directly or refreshed through the API
        return if (scopes.contains(AppConfig.AUTH_CODE_EXCHANGE))
            exchangeTokens(authCode)
        else
            refreshTokens(authCode)
    }

    /**
     * A thrown exception becomes an Error with its localized message, and return@flow ends the
     * flow so nothing else is emitted.
     */
    private fun exchangeTokens(authCode: String): Flow<Resource<RefreshTokenResponse>> = flow {
        emit(Resource.Loading())
        val tokens: Pair<String, String>
        try {
            tokens = exchangeCodeForTokens(authCode)
        } catch (e: Exception) {
            emit(Resource.Error(null, message = e.localizedMessage ?: "Unknown error"))
            return@flow
        }
        val (idToken, refreshToken) = tokens
        // Both tokens must have text before anything is saved; if either fails the check, the
        // stored tokens stay unchanged and an Error is emitted.
        if (StringChecks.hasText(idToken) && StringChecks.hasText(refreshToken)) {
            AuthTokenStore.saveTokens(store, idToken, refreshToken)
            emit(Resource.Success(null, RefreshTokenResponse(idToken, refreshToken)))
        } else {
            emit(Resource.Error(null, message = "Invalid token data"))
        }
    }

    private fun refreshTokens(authCode: String): Flow<Resource<RefreshTokenResponse>> = flow {
        emit(Resource.Loading())
        try {
            // Builds the Authorization header from the stored token type and access token, so type
            // "Bearer" and token "abc" give "Bearer abc". It then adds a transaction id and fixed
            // source and platform values before calling the refresh endpoint.
            val result = api.callApi {
                val request = Auth0TokenRequest(authCode)
                val tokenData = TokenProvider.getTokenData(store)
                val headers = mutableMapOf(
                    Pair(
                        "Authorization",
                        "${tokenData.tokenType} ${tokenData.accessToken}"
                    ),
                    Pair("Content-Type", "application/json"),
                )
                headers["transId"] = getTransId()
                headers["transactionSrc"] = "MOBILE"
                headers["PlatformType"] = "XK"
                api.apiService.refreshAuthToken(headers, request)
            }
            val th = result.data
            // Tokens are saved whenever data is present, even when the result is not a Success.
            if (th != null) {
                AuthTokenStore.saveTokens(store, th.idToken, th.refreshToken)
            }
            val resource: Resource<RefreshTokenResponse> = if (result is Resource.Success) {
                Resource.Success(result.responseCode, th)
            } else {
                // Non-success results keep the response code and error code, with the message
                // passed through AuthOperation.REFRESH.buildMessage.
                Resource.Error(
                    result.responseCode,
                    message = AuthOperation.REFRESH.buildMessage(result.message, true),
                    errorCode = result.errorCode
                )
            }
            emit(resource)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure emits an Error with no response code and errorCode "-1", then is
            // logged.
            emit(Resource.Error(null, errorCode = "-1"))
            Logger2.logException(getTruncatedClassName(e), e)
        }
    }

    /**
     * Emits the stored user info once each time the flow is collected.
     */
    override fun getSuggestionFlow() = flow {
        emit(AuthTokenStore.parseUserInfo(store))
    }
}
