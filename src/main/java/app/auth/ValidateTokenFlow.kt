/*
 * Fetches a fresh App Check token and then validates the app's credentials against the backend,
 * reporting through a flow. run emits Loading and saves the fetched token in
 * repository.appCheckToken. Only when that token is non-empty does it send the validation request
 * through callApi, map the body to ValidationData, log an event and emit Success or Error. Because
 * the token is saved on the shared repository, later token requests send the same header value.
 */
package app.auth

import app.appcheck.AuthOperation
import app.auth2.callApi
import app.appcheck.TokenFetcher
import app.nav.Logger2
import app.support.AppConfig
import app.support.UrlBuilder
import app.util.StringChecks
import com.galberio.mobile.android.oauth.data.model.ValidationResponse
import com.galberio.mobile.android.oauth.domain.models.ValidationData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateTokenFlow(private val repository: OAuthRepositoryImpl) {

    /**
     * Sends the fetched token in the App Check header, plus the merchant id when one is
     * configured.
     */
    class ValidationRequestBlock(private val repository: OAuthRepositoryImpl) {
        suspend fun execute(): Resource<ValidationResponse?> {

            val client = repository.apiClient.apiService

            val headerMap = mutableMapOf(
                "Content-Type" to "application/x-www-form-urlencoded",
                "X-Firebase-AppCheck" to repository.appCheckToken
            ).apply {
                if (StringChecks.IsNotEmpty(AppConfig.merchantId))
                    put("x-merchant-id", UrlBuilder.encodeUrl(AppConfig.merchantId))
            }

            return client.validateToken(
                url = "${AppConfig.baseUrl}/security/v1/distributed-apps/validation",
                headerMap = headerMap,
                fromCallBackValue = "https://mobileapp.example/mobile/android/callback",
                granttype = AppConfig.grantType,
            )

        }

    }


    fun run(): Flow<Resource<ValidationData>> = flow {

        emit(Resource.Loading())

        // Stays unset when no App Check token was obtained; emitting it then fails the flow.
        lateinit var response: Resource<ValidationData>

        var tokenFetcher : TokenFetcher = TokenFetcher()
        // The stored token is overwritten on every run, even with an empty result.
        repository.appCheckToken =tokenFetcher.fetchToken()

        if (repository.appCheckToken.isNotEmpty()) {

            val validationRequestBlock = ValidationRequestBlock(repository)

            val apiResponse = repository.apiClient.callApi(checkTokenValidation = false,  apiBlock = { validationRequestBlock.execute() })
            val data = apiResponse.data

            // validationData is null when the response has no body; otherwise it takes its errors
            // from the nested response and its result from result.
            val validationData = data?.let { ValidationData(errorResponse = it.response.errors, result = it.result) }

            response = if (apiResponse is Resource.Success) {
                Logger2.event("AppCheck - Token Validation Successful").send()
                Resource.Success(
                    responseCode = apiResponse.responseCode,
                    data = validationData
                )
            }
            else{
                Logger2.event("AppCheck - Token Validation Failure").send()
                // The second format argument is whether tokenFetcher.token is non-empty, so the
                // message can reflect whether a token was obtained.
                Resource.Error(
                    message = AuthOperation.VALIDATE.format(              apiResponse.message,
                        StringChecks.IsNotEmpty(tokenFetcher.token)
                    ),
                    errorCode = apiResponse.errorCode
                )
            }
        }

        emit(response)
    }

}
