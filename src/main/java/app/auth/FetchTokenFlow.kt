/*
 * Requests an OAuth token from the backend and reports the outcome as a flow of Resource values.
 * run builds a TokenRequestBlock and passes its execute to callApi with token validation off. It
 * maps any returned TokenResponse to TokenData, stores that as JSON under one of two secure keys
 * chosen by persist, and then emits Success or Error. The request sends the appCheckToken held by
 * the shared OAuthRepositoryImpl, so whatever that field holds when run is collected goes into the
 * header. Any exception is logged and emitted as an Error with code "-1".
 */
package app.auth

import app.appcheck.AuthOperation
import app.auth2.callApi
import logging.ErrorLogger
import app.nav.Logger2
import app.support.AppConfig
import app.support.FlowHolder
import app.support.UrlBuilder
import app.util.StringChecks
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.oauth.data.model.TokenResponse
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FetchTokenFlow(
    private val repository: OAuthRepositoryImpl,
    private val persist: Boolean,
    private val clientId : String,
    private val clientSecret : String
) {

    /**
     * Builds the headers and the token call from the repository's API service, using the
     * constructor values and the global AppConfig settings.
     */
    class TokenRequestBlock(
        private val repository: OAuthRepositoryImpl,
        private val persist: Boolean,
        private val clientId: String,
        private val clientSecret: String,
    ) {
        suspend fun execute(): Resource<TokenResponse> {

            val client = repository.apiClient.apiService;

            val headerMap = mutableMapOf<String, String>().apply {

                // The merchant header is added only for a non-empty merchantId, and its value is
                // URL-encoded first.
                if (StringChecks.IsNotEmpty(AppConfig.merchantId))
                    put("x-merchant-id", UrlBuilder.encodeUrl(AppConfig.merchantId))
                put("Content-Type", "application/x-www-form-urlencoded")
                put("X-Firebase-AppCheck", repository.appCheckToken)
                // The audience header follows persist: true sends "authenticate" and false sends
                // "anonymous".
                put("audience", if (persist) "authenticate" else "anonymous")
                put("appversion", "10.33.1.9")

            }

            return client.requestToken(
                url = "${AppConfig.baseUrl}/security/v1/distributed-apps/token",
                headerMap = headerMap,
                granttype = AppConfig.grantType,
                clientId = clientId,
                clientSecret = clientSecret
            )

        }
    }

    fun run(): Flow<Resource<TokenData>> = flow {

        val dataStore = repository.dataStore4

        emit(Resource.Loading())

        try {

            val tokenRequestBlock = TokenRequestBlock (
                repository = repository,
                persist = persist,
                clientId = clientId,
                clientSecret = clientSecret
            )

            // The request is passed to callApi as a lambda, so callApi decides when execute runs.
            // Its Resource result may carry null data.
            val response = repository.apiClient.callApi(checkTokenValidation = false,  apiBlock = { tokenRequestBlock.execute() })

            // tokenData stays null when the response has no body. In that case nothing is stored,
            // and a Success would carry null data.
            val tokenData = response.data?.let {
                TokenData(
                    accessToken = it.accessToken,
                    tokenType = it.tokenType,
                    expiresIn = it.expiresIn,
                    refreshToken = it.refreshToken,
                    issuedAt = it.issuedAt
                )
            }

            // persist picks the storage key. Storing depends only on data being present, so a
            // token in an error response is still written.
            if(persist)
                tokenData?.let { dataStore.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(it)) }
            else
                tokenData?.let { dataStore.putSecureString("Oauth_preference_UnKnown", jacksonObjectMapper().writeValueAsString(it)) }

            // Only on Success is the session-expired flag set to the JSON text "false" and
            // FlowHolder.defaultFlow refreshed, both before the result is emitted.
            if (response is Resource.Success) {
                dataStore.putSecureString("user_session_expired", jacksonObjectMapper().writeValueAsString(false))
                FlowHolder.defaultFlow.refresh()
                emit (
                    Resource.Success(
                        responseCode = response.responseCode,
                        data = tokenData
                    )
                )

            }
            else {
                // The message comes from AuthOperation.TOKEN.format with the API message and true,
                // and the API error code passes through unchanged.
                emit(
                    Resource.Error(
                        message = AuthOperation.TOKEN.format(response.message, true),
                        errorCode = response.errorCode
                    )
                )

            }


        } catch (e: Exception) {

            ErrorLogger.log(e)
            // The Error is emitted before the Logger2 entry is written, tagged with the
            // repository's errorPrefix plus "token".
            emit(Resource.Error(errorCode = "-1"))
            Logger2.error("${repository.errorPrefix}token", e)

        }
    }
}
