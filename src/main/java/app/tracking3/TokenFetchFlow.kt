/*
 * Emits a loading state, reads the stored token, calls the device-location endpoint with auth and
 * JSON headers, then emits the API client's Resource result. fetchToken is an extension on a flow
 * collector, so it runs inside a flow builder that supplies one.
 */
package app.tracking3

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.support.TokenProvider
import unnamed.PreferenceUtil

class TokenFetchFlow(
    private val repository: TrackingDetailRepository,
    private val endpoint: String
) {
    suspend fun FlowCollector<Resource<FindMyDeviceLocationResponse>>.fetchToken() {
        emit(Resource.Loading())

        // The token is read before the request so the Authorization header can join its type and
        // access token.
        val token = TokenProvider.TokenStoreReader.readTokenData(repository.dataStore)

        val response =
            repository.apiClient.callApi<FindMyDeviceLocationResponse>(
                apiCall = {
                    val headers = hashMapOf(
                        "Authorization" to "${token.tokenType} ${token.accessToken}",
                        "Content-Type" to "application/json"
                    )
                    headers["transId"] =
                        PreferenceUtil.putPairsAndGetId(
                            "Accept",
                            "application/json",
                            "transactionSrc",
                            "MOBILE",
                            headers
                        )
                    repository.apiClient.apiService.getFmdLocation(headers, endpoint)
                })

        emit(response)
    }
}
