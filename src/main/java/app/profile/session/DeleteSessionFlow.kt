/*
 * Runs one delete-session call for a fixed sessionId as a cold flow of
 * Resource<MinolinResponseData>. It first emits Loading. It then builds headers from the stored
 * token and session id, calls deleteMinolinSession through the repository's apiManager, and emits
 * one more value mapped from the response. Success and Error responses go through
 * SessionSuccessMapper and SessionErrorMapper. An exception in that sequence yields an Error whose
 * data has only DataState.ERROR.
 */
package app.profile.session

import app.nav.Logger2 as Logger
import app.drabenor.MinolinResponseData
import app.screen.compose.DataState
import app.support.SessionIdRepository
import app.support.TokenProvider
import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

class DeleteSessionFlow(
    private val repository: DeleteSessionRepository,
    private val sessionId: String
) {

    fun asFlow() = flow<Resource<MinolinResponseData>> {
        val minolinResponseData = MinolinResponseData()
        val dataStore = repository.dataStoreManager
        minolinResponseData.dataState = DataState.LOADING
        emit(Resource.Loading(data = minolinResponseData))
        // This is only set as the last step of a when branch. If anything throws first, it stays
        // null and only the catch's Error is emitted.
        var result: Resource<MinolinResponseData>? = null
        try {
            val tokenData = TokenProvider.TokenStoreReader.readToken(dataStore)
            val authToken = "${tokenData.tokenType} ${tokenData.accessToken}"
            val idToken = SessionIdRepository.getSessionId(dataStore)
            val response = repository.apiManager.callApi {
                val headersMap = linkedMapOf(
                    "Authorization" to authToken,
                    "id_token" to idToken
                )
                headersMap["Content-Type"] = "application/json"
                // Adds the Accept and transactionSrc headers and returns the transaction id
                headersMap["transId"] =
                    PreferenceUtil.putPairsAndGetId(
                        "Accept", "application/json",
                        "transactionSrc", "MOBILE",
                        headersMap
                    )
                repository.apiManager.apiService.deleteMinolinSession(
                    headersMap,
                    sessionId
                )
            }

            when (response) {
                is Resource.Success -> {
                    result = SessionSuccessMapper(response, response).invoke() as Resource<MinolinResponseData>
                }
                is Resource.Error -> {
                    result = SessionErrorMapper(response, response).invoke() as Resource<MinolinResponseData>
                }
                is Resource.Loading -> {
                    // A Loading result keeps its payload, cast to MINOLINSessionResponse, and is
                    // re-marked LOADING.
                    val loadingData = MinolinResponseData(response.data as MINOLINSessionResponse?).apply {
                        dataState = DataState.LOADING
                    }
                    result = Resource.Loading(data = loadingData)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val errorData = MinolinResponseData()
            errorData.dataState = DataState.ERROR
            emit(Resource.Error(data = errorData))
            Logger.d(
                "MINOLIN Delete Session Api Error",
                Throwable(ex.toString())
            )
        }
        // The mapped value is emitted after the try, so an exception thrown by a collector during
        // this emit is not caught above.
        result?.let { emit(it) }
    }
}
