/*
 * Runs one store-session request as a flow step. It emits a LOADING result, reads the token and
 * session id from the data store, and posts the request through the auth repository with headers
 * it builds. It then emits one final result. SessionSuccessAction and ResultBranch turn success
 * and error responses into that result, and any thrown Exception becomes an ERROR result with
 * empty data.
 */
package app.profile.session

import app.nav.Logger2
import unnamed.PreferenceUtil
import app.drabenor.MinolinResponseData
import app.screen.compose.DataState
import app.support.SessionIdRepository
import app.support.TokenProvider
import com.galberio.mobile.android.ship.minolin.model.MINOLINSetSessionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
class StoreSessionFlow(
    private val holder: SessionApiHolder,
    private val request: MINOLINSetSessionRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<MinolinResponseData>>) {
        val loadingData = MinolinResponseData().apply { dataState = DataState.LOADING }
        // Emitted before any data-store read, so the collector sees LOADING even when the token
        // read then throws.
        collector.emit(Resource.Loading(loadingData))
        var result: Resource<MinolinResponseData>? = null
        try {
            val dataStore = holder.dataStoreManager
            val token = TokenProvider.reader.getToken(dataStore)
            // Scheme and token are joined by one space: tokenType "Bearer" and accessToken "abc"
            // give "Bearer abc".
            val fullToken = "${token.tokenType} ${token.accessToken}"
            val sessionId = SessionIdRepository.instance.getSessionId(dataStore)

            val response = holder.apiManager.callApi(true) {
                val headers = hashMapOf(
                    "Authorization" to fullToken,
                    "id_token" to sessionId
                ).apply {
                    this["Content-Type"] = "application/json"
                    // putPairsAndGetId also receives the header map itself, and whatever id it
                    // returns is sent as transId.
                    this["transId"] = PreferenceUtil.putPairsAndGetId(
                        "Accept", "application/json",
                        "transactionSrc", "MOBILE", this
                    )
                }
                holder.apiManager.apiService.createMinolinSession(headers, request)
            }

            val responseState = when (response) {
                is Resource.Success -> SessionSuccessAction(response, response).invoke()
                is Resource.Error -> ResultBranch(0, response, response).invoke()
                is Resource.Loading -> Resource.Loading(
                    MinolinResponseData(response.data).apply {
                        dataState = DataState.LOADING
                    })
            }
            result = responseState as Resource<MinolinResponseData>
        } catch (e: Exception) {
            e.printStackTrace()
            val failureData = MinolinResponseData().apply { dataState = DataState.ERROR }
            result = Resource.Error(null, failureData)
            // Only the exception's text is logged here, without e attached as the cause.
            Logger2.d(
                "MINOLIN Store Session Api Error",
                Throwable(e.toString())
            )
        }
        result?.let { collector.emit(it) }
    }
}
