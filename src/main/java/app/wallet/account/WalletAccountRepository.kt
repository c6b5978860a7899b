/*
 * Implements WalletAccountProvider by wrapping one authorized API call in a cold flow. Each
 * collection emits Loading first. It then builds a RewardPointsResponseData that mirrors the
 * call's outcome and emits the matching Loading, Success or Error. The request headers combine the
 * stored token with fixed JSON and source headers. Failures inside the try block are caught there,
 * while other upstream throwables are turned into an Error by catch.
 */
package app.wallet.account

import app.auth2.AuthRepository
import app.nav.Logger2
import app.screen.compose.DataState
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.rewards.model.WalletAccountRequest
import com.galberio.mobile.android.rewards.model.WalletAccountRewardsResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import meltevex.RewardPointsResponseData
import unnamed.PreferenceUtil as RequestHeaders

/**
 * Loads the available reward points of a wallet account and emits them
 * as loading, success or error states.
 */
class WalletAccountRepository(
    private val apiClient: AuthRepository,
    private val dataStore: DataStoreManager
) : WalletAccountProvider {

    override fun getWalletAccount(request: WalletAccountRequest): Flow<Resource<RewardPointsResponseData>> {

        return flow {
            // This empty response only carries the LOADING state for the first emission.
            var response = RewardPointsResponseData()
            response.dataState = DataState.LOADING
            emit(Resource.Loading(data = response))

            try {
                // The token is read from the data store on every collection, before the call. A
                // failure here goes to the catch below with empty data.
                val tokenData = TokenProvider.provideTokenData(dataStore)
                val authorization =
                        "${tokenData.tokenType} ${tokenData.accessToken}"

                val responseData = apiClient.callApi(cached = true){
                    val headers = mutableMapOf(
                        "Authorization" to authorization,
                        "Content-Type" to "application/json"
                    )
                    // Adds the Accept and transactionSrc headers and yields the transaction id
                    headers["transId"] = RequestHeaders.putPairsAndGetId(
                        "Accept", "application/json",
                        "transactionSrc", "MOBILE",
                        headers
                    )
                    apiClient.apiService.getWalletRewards(headers, request)
                }

                // Each Resource subtype maps to a response whose dataState matches it, and a
                // Resource of the same subtype is emitted.
                when(responseData){
                    is com.galberio.mobile.android.util.Resource.Success -> {
                        // StateHolder is responsible to hold the state of the API response.
                        response =  RewardPointsResponseData(data = responseData.data as WalletAccountRewardsResponse?)
                        // The same cast value is given to the constructor and then assigned again
                        // through the data property.
                        response.dataState = DataState.SUCCESS
                        response.data = responseData.data as WalletAccountRewardsResponse?
                        emit(Resource.Success(responseCode = responseData.responseCode, data = response))
                    }
                    is com.galberio.mobile.android.util.Resource.Error -> {
                        // StateHolder is responsible to hold the state of the API response.
                        response =  RewardPointsResponseData(responseData.data)
                        response.dataState = DataState.ERROR
                        response.message = responseData.message
                        response.errorCode = responseData.errorCode
                        // The Error forwards the response code, message and error code in the
                        // wrapper, and the message and error code also inside the data object.
                        emit(Resource.Error(responseCode = responseData.responseCode, data = response, message = responseData.message, errorCode = responseData.errorCode))
                    }
                    is com.galberio.mobile.android.util.Resource.Loading -> {
                        response =  RewardPointsResponseData(responseData.data)
                        response.dataState = DataState.LOADING
                        // A Loading result gives a second Loading emission after the first one.
                        emit(Resource.Loading(data = response))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // This Error has no message or codes, and the logged Throwable only wraps the
                // response's string form.
                var response = RewardPointsResponseData()
                response.dataState = DataState.ERROR
                emit(Resource.Error(data = response))
                Logger2.d("Get available reward points of wallet account api error", Throwable(response.toString()))

            }
        }.catch { cause ->
            var response = RewardPointsResponseData()
            response.dataState = DataState.ERROR
            emit(Resource.Error(data = response))
            Logger2.d("Get available reward points of wallet account api error", Throwable(response.toString()))
        }
    }
}
