/*
 * Runs one update-session request for a given session id as a flow step. It emits a LOADING
 * result, reads the token and stored session id through the repository's data store, and sends the
 * update with headers it builds. It then emits one final result. SessionSuccessRetry and
 * SessionErrorRetry turn success and error responses into that result, while any thrown Exception
 * becomes an ERROR result with empty data.
 */
package app.profile.session

import app.nav.Logger2
import unnamed.PreferenceUtil
import app.drabenor.MinolinResponseData
import app.screen.compose.DataState
import app.session.SessionRepository
import app.support.SessionIdRepository
import app.support.TokenProvider
import com.galberio.mobile.android.ship.minolin.model.MINOLINSetSessionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
/**
 * sessionId here is the id passed to the update call, not the stored id that is read later for the
 * headers.
 */
class UpdateSessionFlow (
    private val holder: SessionRepository,
    private val sessionId: String,
    private val request: MINOLINSetSessionRequest
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<MinolinResponseData>>) {
        val dataStore = holder.dataStoreManager
        val loadingData = MinolinResponseData().apply { dataState = DataState.LOADING }
        collector.emit(Resource.Loading(loadingData))
        var emitted: Resource<MinolinResponseData>? = null
        try {
            val token = TokenProvider.reader.getToken(dataStore)
            val fullToken = "${token.tokenType} ${token.accessToken}"
            val tokenId = SessionIdRepository.instance.getSessionId(dataStore)

            val response = holder.apiManager.callApi(true) {
                val headers = hashMapOf(
                    "Authorization" to fullToken,
                    "id_token" to tokenId
                ).apply {
                    this["Content-Type"] = "application/json"
                    this["transId"] = PreferenceUtil.putPairsAndGetId(
                        "Accept",
                        "application/json",
                        "transactionSrc",
                        "MOBILE",
                        this
                    )
                }
                // The constructor's sessionId goes to the call as its own argument, while tokenId
                // from the data store rides in the id_token header. The two need not match.
                holder.apiManager.apiService.updateMinolinSession(
                    headers, sessionId, request
                )
            }

            // The Loading branch copies response.data into fresh data but forces its state to
            // LOADING.
            val result = when (response) {
                is Resource.Success -> SessionSuccessRetry(response, response).invoke()
                is Resource.Error -> SessionErrorRetry(response, response).invoke()
                is Resource.Loading -> Resource.Loading(
                    MinolinResponseData(response.data).apply { dataState = DataState.LOADING }
                )
            }
            emitted = result
        } catch (e: Exception) {
            e.printStackTrace()
            val errorData = MinolinResponseData().apply { dataState = DataState.ERROR }
            // The error carries no message, only data marked ERROR, the same shape
            // UpdateSessionErrorHandler emits.
            emitted = Resource.Error(null, errorData)
            Logger2.d(
                "MINOLIN Update Session Api Error",
                Throwable(e.toString())
            )
        }
        // Emitting after the try/catch means one final result follows the LOADING one, whether the
        // call succeeded or threw an Exception.
        emitted?.let { collector.emit(it) }
    }
}
