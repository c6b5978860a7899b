/*
 * Sends a SurePost update request and reports its progress as a cold flow of Resource values that
 * wrap SaveSelectedPackageOptionState. Each collection emits Loading, reads the token, builds
 * headers, calls the API through the client's callApi, and maps the result to one more emission.
 * Any exception is reported and ends the flow with a bare Error.
 */
package app.preferences.taldarel

import app.nav.Logger2
import app.screen.compose.DataState
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import unnamed.PreferenceUtil
import app.support.getTruncatedClassName
import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostRequest
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostResponseDataModel
import com.galberio.mobile.android.util.Resource
import preferences.upgrade.SaveSelectedPackageOptionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Repository for SurePost API operations
 */
class SurePostRepository(
    private val client: AuthRepository,
    private val dataStore: DataStoreManager
) : UserSessionRepository(dataStore), SurePostService {

    /**
     * Update SurePost package on server
     */
    override fun requestSurePost(request: SurePostRequest): Flow<Resource<SaveSelectedPackageOptionState>> =
        flow {
            // Loading goes out before any token read or network work, and because the flow is
            // cold, every new collection repeats both this emission and the request.
            emit(
                Resource.Loading(
                    data = SaveSelectedPackageOptionState().apply {
                        dataState = DataState.LOADING
                    }
                )
            )

            try {
                // The token is read again on each collection and joined with one space, so a
                // tokenType of Bearer and an accessToken of abc give "Bearer abc".
                val tokenData = TokenProvider.instance.getTokenData(dataStore)
                val authHeader = "${tokenData.tokenType} ${tokenData.accessToken}"
                val headers = buildHeaders(authHeader)

                val response = client.callApi(
                    block = {
                        client.apiService.updateSurePost(
                            headers,
                            requestBody = request
                        )
                    }
                )

                // Success gets the fixed responseCode 220250 instead of the server's code, Error
                // keeps the server's responseCode but drops its data, and Loading keeps the data
                // with DataState forced to LOADING.
                val apiState = when (response) {
                    is Resource.Success -> {
                        Resource.Success(
                            responseCode = 220250, data = SaveSelectedPackageOptionState(response.data)
                        )
                    }

                    is Resource.Error -> {
                        Resource.Error(
                            data = SaveSelectedPackageOptionState().apply { dataState = DataState.ERROR },
                            responseCode = response.responseCode
                        )
                    }

                    is Resource.Loading -> {
                        Resource.Loading(
                            SaveSelectedPackageOptionState(response.data).apply {
                                dataState = DataState.LOADING
                            }
                        )
                    }
                }

                emit(apiState)

            } catch (e: Exception) {
                Logger2.reportException(e.getTruncatedClassName(), e)
                // This Error carries no state object, unlike the Error branch above, which carries
                // an ERROR state.
                emit(Resource.Error(null, null, null, "-1"))
            }
        }

    /**
     * Build standard headers for API requests
     */
    private fun buildHeaders(authorization: String): Map<String, String> = buildMap {
        // Both auth headers get the same combined type-and-token string.
        put("Authorization", authorization)
        put("oAuthToken", authorization)
        put("Content-Type", "application/json")
        // The map being built is passed in along with the Accept and transactionSrc pairs, and the
        // returned value is stored as transId.
        val transId = PreferenceUtil.putPairsAndGetId(
            "Accept", "application/json",
            "transactionSrc", "MOBILE", this
        )
        put("transId", transId)
        put("locale", AppConfig.locale)
    }
}
