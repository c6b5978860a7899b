/*
 * Charges for a SurePost upgrade and reports the result as a cold flow of Resource values that
 * wrap SurePostUpgradeChargeState. Collection emits Loading, reads the token, builds headers, runs
 * the charge through the client's callApi, and emits one mapped Resource. Failures are handled at
 * two levels: an inner try reports Exception subclasses, and the flow's catch operator emits an
 * ERROR state for other throwables from upstream.
 */
package app.preferences.taldarel

import app.auth2.AuthRepository
import app.nav.Logger2
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.TokenProvider
import unnamed.PreferenceUtil
import app.support.getTruncatedClassName
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeRequest
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import preferences.upgrade.SurePostUpgradeChargeState

/**
 * Repository for SurePost charge upgrade operations
 */
class UpgradeChargeRepository(
    private val client: AuthRepository,
    private val dataStore: DataStoreManager
) : SurePostUpgradeApi {

    /**
     * Make SurePost charge transaction
     * 
     * @param request SurePost charge request with billing details
     * @return Flow of Resource with charge response data
     */
    override fun chargeUpgrade(request: SurePostUpgradeChargeRequest): Flow<Resource<SurePostUpgradeChargeState>> =
        flow {
            // Emit Loading state
            emit(
                Resource.Loading(
                    data = SurePostUpgradeChargeState().apply {
                        // Loading is emitted before the token read or the call, so the collector
                        // sees progress first.
                        dataState = DataState.LOADING
                    }
                )
            )

            try {
                // A tokenType of Bearer and an accessToken of abc give "Bearer abc", and that one
                // string fills both auth headers.
                val tokenData = TokenProvider.instance.getTokenData(dataStore)
                val authHeader = "${tokenData.tokenType} ${tokenData.accessToken}"
                val headers = buildHeaders(authHeader)

                val response = client.callApi(
                    block = {
                        client.apiService.getSurePostUpgradeCharge(
                            headers = headers,
                            requestBody = request
                        )
                    }
                )

                // Transform API response to UI state
                val apiState = when (response) {
                    is Resource.Success -> {
                        // The server's code is replaced by the fixed responseCode 220250, and the
                        // state is built from the response data.
                        Resource.Success(
                            responseCode = 220250,
                            data = SurePostUpgradeChargeState(response.data)
                        )
                    }

                    is Resource.Error -> {
                        // The server's responseCode is kept, but its data is replaced by an empty
                        // state marked ERROR.
                        Resource.Error(
                            data = SurePostUpgradeChargeState().apply {
                                dataState = DataState.ERROR
                            },
                            responseCode = response.responseCode
                        )
                    }

                    is Resource.Loading -> {
                        // A Loading result is wrapped as Resource.Error with its responseCode and
                        // state passed by position, and the state's DataState is set to LOADING.
                        Resource.Error(
                            response.responseCode,
                            SurePostUpgradeChargeState(response.data).apply {
                                dataState = DataState.LOADING
                            }
                        )
                    }
                }
                emit(apiState)
            } catch (e: Exception) {
                // Exceptions from the token read, the header building or the call are only
                // reported here, so the flow completes after Loading with no further emission.
                Logger2.reportException(
                    e.getTruncatedClassName(),
                    e
                )
            }
        }.catch { e ->
            // Any errors in the flow
            emit(
                Resource.Error(
                    data = SurePostUpgradeChargeState().apply {
                        dataState = DataState.ERROR
                    }
                )
            )

            // Only throwables that escape the inner try reach this point, and the collector's own
            // exceptions never do. The ERROR state, which has no responseCode, is emitted before
            // the throwable is reported.
            Logger2.reportException(
                e.getTruncatedClassName(),
                e
            )
        }

    /**
     * Build standard headers for API requests
     */
    private fun buildHeaders(authorization: String): Map<String, String> = buildMap {
        // The same combined token string goes under both Authorization and oAuthToken.
        put("Authorization", authorization)
        put("oAuthToken", authorization)
        put("Content-Type", "application/json")
        // PreferenceUtil receives the map being built plus two pairs, and its return value becomes
        // transId. The locale is read from AppConfig each time headers are built.
        val transId = PreferenceUtil.putPairsAndGetId(
            "Accept", "application/json",
            "transactionSrc", "MOBILE", this
        )
        put("transId", transId)
        put("locale", AppConfig.locale)
    }
}
