/*
 * Runs two payment requests as cold flows, each emitting a loading state and then one final state.
 * Each request builds auth headers from the stored token, a fresh transaction id and the stored
 * user. The headers go to the repository's API service through callApi, and the returned resource
 * is mapped into a new state object. Exceptions from the request or from building the headers
 * reach collectors as error states rather than being thrown. The environment flow is read straight
 * from the data store.
 */
package vm

import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.spa.model.SpaInitRequest
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import app.service.contract.SessionDataStoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import pellarel.SpaIdentifierLoadingState
import pellarel.SpaInitLoadingState
import app.support.AppConfig
import app.support.Logger2
import app.support.SessionIdRepository
import app.support.TokenProvider.DataStoreReader as TokenStoreReader
import app.support.TransIdGenerator

/**
 * The data store is handed to the session repository superclass and also kept here for token,
 * session-id and preference reads.
 */
class SpaViewModelImpl(
    val repository: AuthRepository,
    val dataStore: DataStoreManager
) : SessionDataStoreRepository(dataStore), SpaViewModel {
    override fun initPayment(
        paymentSessionId: String?,
        spaInitRequest: SpaInitRequest
    ): Flow<Resource<SpaInitLoadingState>> {
        // The flow is cold, so every collection repeats the whole request, including generating a
        // new transaction id.
        return flow<Resource<SpaInitLoadingState>> {
            emit(Resource.Loading(SpaInitLoadingState().apply { setDataState(DataState.LOADING) }))
            // Assigned on every path through the try and its catch, so it is set before the final
            // emit.
            var finalState: Resource<SpaInitLoadingState>
            try {
                // Headers are built inside the block passed to callApi, so a token or user lookup
                // that throws is handled by the catch below, like a failed request. Authorization
                // is the token type and value joined by a space; for example, type Bearer and
                // token abc give "Bearer abc".
                val result = repository.callApi(false, block = {
                    val dataStore = dataStore
                    val accessToken = TokenStoreReader.getToken(dataStore)
                    val token = "${accessToken.tokenType} ${accessToken.accessToken}"
                    val idToken = SessionIdRepository.getSessionId(dataStore)
                    val headers = mutableMapOf("Authorization" to token, "transactionSrc" to "MOBILE")
                    headers["transId"] = TransIdGenerator.generateTransId()
                    headers["id_token"] = idToken
                    headers["X-UPSCPC-REST-App-Id"] = "YOUR_APP_ID"
                    headers["userId"] = requireUserDataPreference().upsUserID
                    repository.apiService.initializePayment(headers, paymentSessionId, AppConfig.appId, spaInitRequest)
                })
                // Each result is wrapped in a fresh state built from result.data, with the data
                // state of its branch.
                finalState = when (result) {
                    is Resource.Success -> Resource.Success(
                        result.responseCode,
                        SpaInitLoadingState(result.data)
                            .apply { setDataState(DataState.SUCCESS) }
                    )
                    is Resource.Error -> Resource.Error(
                        result.responseCode,
                        SpaInitLoadingState(result.data)
                            .apply { setDataState(DataState.ERROR) }
                    )
                    // A result that is still loading is reported as an error carrying the loading state
                    is Resource.Loading -> Resource.Error(
                        result.responseCode,
                        SpaInitLoadingState(result.data)
                            .apply { setDataState(DataState.LOADING) }
                    )
                }
            } catch (e: Exception) {
                // This error state carries no response code and no server data, only the error
                // data state.
                Logger2.d("Exception in Payment Init  :" + e.message)
                finalState = Resource.Error(data = SpaInitLoadingState().apply { setDataState(DataState.ERROR) })
            }
            // Emitted outside the try, so an exception raised by a collector while handling this
            // value is not turned into an error state above.
            emit(finalState)
        }.catch { error ->
            error.printStackTrace()
            // Reached only by throwables that escape the inner try, which already catches every
            // Exception; it emits the same bare error state.
            Logger2.d("Error in Payment Init  :" + error.message)
            emit(Resource.Error(data = SpaInitLoadingState().apply { setDataState(DataState.ERROR) }))
        }
    }

    /**
     * Mirrors initPayment, but sends the session id as a sessionId header and calls the identifier
     * endpoint with headers only.
     */
    override fun identifySession(paymentSessionId: String): Flow<Resource<SpaIdentifierLoadingState>> {
        return flow<Resource<SpaIdentifierLoadingState>> {
            emit(Resource.Loading(SpaIdentifierLoadingState().apply { setDataState(DataState.LOADING) }))
            var finalState: Resource<SpaIdentifierLoadingState>
            try {
                // Unlike initPayment, no id_token header is sent, and Content-Type is set to JSON
                // explicitly.
                val result = repository.callApi(false, block = {
                    val accessToken = TokenStoreReader.getToken(dataStore)
                    val token = "${accessToken.tokenType} ${accessToken.accessToken}"
                    val headers = mutableMapOf("Content-Type" to "application/json", "transactionSrc" to "MOBILE")
                    headers["transId"] = TransIdGenerator.generateTransId()
                    headers["sessionId"] = paymentSessionId
                    headers["Authorization"] = token
                    headers["X-UPSCPC-REST-App-Id"] = "YOUR_APP_ID"
                    headers["userId"] = requireUserDataPreference().upsUserID
                    repository.apiService.getSpaIdentifier(headers)
                })
                // Same mapping as initPayment: the branch decides the data state, and the response
                // code passes through unchanged.
                finalState = when (result) {
                    is Resource.Success -> Resource.Success(
                        result.responseCode,
                        SpaIdentifierLoadingState(result.data)
                            .apply { setDataState(DataState.SUCCESS) }
                    )
                    is Resource.Error -> Resource.Error(
                        result.responseCode,
                        SpaIdentifierLoadingState(result.data)
                            .apply { setDataState(DataState.ERROR) }
                    )
                    // A result that is still loading is reported as an error carrying the loading state
                    is Resource.Loading -> Resource.Error(
                        result.responseCode,
                        SpaIdentifierLoadingState(result.data)
                            .apply { setDataState(DataState.LOADING) }
                    )
                }
            } catch (e: Exception) {
                // The stack trace is printed as well as logged, unlike the matching catch in
                // initPayment.
                e.printStackTrace()
                Logger2.d("Exception in SPA Identifier :" + e.message)
                finalState = Resource.Error(data = SpaIdentifierLoadingState()
                    .apply { setDataState(DataState.ERROR) })
            }
            emit(finalState)
        }.catch { error ->
            error.printStackTrace()
            Logger2.d("Error in SPA Identifier :" + error.message)
            emit(Resource.Error(data = SpaIdentifierLoadingState()
                .apply { setDataState(DataState.ERROR) }))
        }
    }

    /**
     * Returns the data store's string flow for the env key; no default value is applied here.
     */
    override fun getEnvDataStore(): PreferenceStringFlow {
        return dataStore.observeString("env")
    }
}
