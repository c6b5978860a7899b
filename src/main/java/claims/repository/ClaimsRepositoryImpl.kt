/*
 * Fetches the user's claims history and the details of one claim from the claims API, exposing
 * each as a cold Flow of Resource states. Each flow first emits Loading, then makes an
 * authenticated call through apiClient.callApi with headers built from the stored token. It maps
 * the returned Resource onto the same state object and emits it. An Exception inside the try
 * becomes an Error emission with only dataState set, and any throwable escaping the builder
 * reaches the outer catch, which emits a fresh Error state.
 */
package claims.repository

import app.auth2.AuthRepository
import app.claims4.ClaimDetailState
import app.claims4.ClaimsHistoryState
import app.nav.Logger2
import app.screen.compose.DataState
import app.service.contract.UserSessionRepository
import app.support.TokenProvider
import app.support.TransIdGenerator.generateTransId
import com.galberio.mobile.android.core.database.UpsDatabase
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.claims.details.model.ClaimsHistoryData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * dataStore is handed to the UserSessionRepository superclass and is also read here for the access
 * token on every call.
 */
class ClaimsRepositoryImpl(
    private val apiClient: AuthRepository,
    database: UpsDatabase,
    private val dataStore: DataStoreManager
) : UserSessionRepository(dataStore), ClaimsRepository {

    override fun getClaimsHistory(): Flow<Resource<ClaimsHistoryState>> = flow {
        val state = ClaimsHistoryState()
        state.dataState = DataState.LOADING
        emit(Resource.Loading(state))

        try {
            val result = apiClient.callApi {
                // The token is read inside the callApi lambda, so it is fetched again for each
                // request; the header value is tokenType, a space, then accessToken, such as
                // "Bearer abc".
                val tokenResponse = TokenProvider.tokenResponse(dataStore)
                val authToken = "${tokenResponse.tokenType} ${tokenResponse.accessToken}"
                val headers = buildHeaders(authToken)
                apiClient.apiService.getClaimsHistory(headers)
            }

            val newState = when (result) {
                is Resource.Success -> {
                    // A success with a null body becomes an empty ClaimsHistoryData, so history is
                    // never null after success; getClaimDetail has no such fallback.
                    state.history = result.data ?: ClaimsHistoryData()
                    state.dataState = DataState.SUCCESS
                    Resource.Success(result.responseCode, state)
                }
                is Resource.Error -> {
                    state.dataState = DataState.ERROR
                    state.message = result.message
                    state.errorCode = result.errorCode
                    Resource.Error(result.responseCode, state, result.message, result.errorCode)
                }
                is Resource.Loading -> {
                    state.dataState = DataState.LOADING
                    Resource.Loading(state)
                }
            }

            emit(newState)

        } catch (e: Exception) {
            // This Error carries no response code, message or error code, so collectors can tell
            // the failure only from dataState; the exception itself is only logged.
            state.dataState = DataState.ERROR
            emit(Resource.Error(data = state))
            Logger2.d("GetAllClaims API failed", e)
        }
    }.catch { cause: Throwable ->
        val state = ClaimsHistoryState()
        // Flow.catch only sees throwables from upstream, such as non-Exception throwables that the
        // inner try lets through; it builds a new state because the builder's state is out of
        // scope here.
        state.dataState = DataState.ERROR
        emit(Resource.Error(data = state))
        Logger2.d("GetAllClaims flow failed", cause)
    }

    override fun getClaimDetail(trackingNumber: String): Flow<Resource<ClaimDetailState>> = flow {
        val state = ClaimDetailState()
        state.dataState = DataState.LOADING
        emit(Resource.Loading(state))

        try {
            val result = apiClient.callApi {
                val tokenResponse = TokenProvider.tokenResponse(dataStore)
                val authToken = "${tokenResponse.tokenType} ${tokenResponse.accessToken}"
                val headers = buildHeaders(authToken)
                apiClient.apiService.getClaimDetails(headers, trackingNumber = trackingNumber)
            }

            val newState = when (result) {
                is Resource.Success -> {
                    // detailData is left null when a success carries no body.
                    state.detailData = result.data
                    state.dataState = DataState.SUCCESS
                    Resource.Success(result.responseCode, state)
                }
                is Resource.Error -> {
                    state.dataState = DataState.ERROR
                    state.message = result.message
                    state.errorCode = result.errorCode
                    Resource.Error(result.responseCode, state, result.message, result.errorCode)
                }
                is Resource.Loading -> {
                    state.dataState = DataState.LOADING
                    Resource.Loading(state)
                }
            }

            emit(newState)

        } catch (e: Exception) {
            state.dataState = DataState.ERROR
            emit(Resource.Error(data = state))
            Logger2.d("GetClaimDetail API failed", e)
        }
    }.catch { cause: Throwable ->
        val state = ClaimDetailState()
        state.dataState = DataState.ERROR
        emit(Resource.Error(data = state))
        Logger2.d("GetClaimDetail API failed", cause)
    }

    /**
     * Builds the request headers for the claims API calls.
     */
    private fun buildHeaders(authToken: String): LinkedHashMap<String, String> {
        // linkedMapOf keeps insertion order, so the map iterates as Content-Type, transactionSrc,
        // transId, Authorization.
        val headers = linkedMapOf(
            "Content-Type" to "application/json",
            "transactionSrc" to "MOBILE"
        )
        // A new transaction id is generated per request, because buildHeaders runs inside each
        // callApi lambda.
        headers["transId"] = generateTransId()
        headers["Authorization"] = authToken
        return headers
    }
}
